package unnamed;

/** Stand-in for Media3's TrackSelectorResult. */
public abstract class SelectorResult {
    public Object selections;

    public abstract boolean isRendererEnabled(int index);
}
