package unnamed;

/** Stand-in for CameraX's Preview use case (the target class of its config). */
public class PreviewTarget {
}
