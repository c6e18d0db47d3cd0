package unnamed;

/** Stand-in for Media3's Presentation effect: the output size (-1 keeps the aspect ratio). */
public final class Presentation {
    public final int width;
    public final int height;

    public Presentation(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
