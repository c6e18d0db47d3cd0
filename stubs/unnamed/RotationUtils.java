package unnamed;

/** Stand-in for CameraX's CameraOrientationUtil rotation math. */
public final class RotationUtils {
    /**
     * Any value is multiplied here; CameraX throws on surface rotations outside 0 to 3.
     */
    public static int toDegrees(int surfaceRotation) {
        return surfaceRotation * 90;
    }

    public static int compose(int destDegrees, int sourceDegrees, boolean oppositeFacing) {
        return (oppositeFacing ? sourceDegrees - destDegrees + 360 : sourceDegrees + destDegrees) % 360;
    }
}
