package unnamed;

/** Stand-in for an image loader's ImageResult. */
public abstract class LoadResult {
    public abstract LoadRequest getRequest();
}
