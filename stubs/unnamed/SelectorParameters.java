package unnamed;

/** Stand-in for Media3's track selector parameters: the viewport constraints. */
public final class SelectorParameters {
    public int viewportWidth = Integer.MAX_VALUE;
    public int viewportHeight = Integer.MAX_VALUE;
    public boolean viewportOrientationMayChange = true;
}
