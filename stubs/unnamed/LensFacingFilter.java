package unnamed;

/** Stand-in for CameraX's LensFacingCameraFilter. */
public final class LensFacingFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
