package unnamed;

/** Stand-in for an image loader's Size. */
public final class ViewSize {
    public final int width;
    public final int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
