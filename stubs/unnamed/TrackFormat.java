package unnamed;

/** Stand-in for Media3's Format. */
public class TrackFormat {
    public String sampleMimeType;
    public int rotationDegrees;

    public int width = -1;
    public int height = -1;

    public int getPixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
