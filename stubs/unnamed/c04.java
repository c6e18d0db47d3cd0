package unnamed;

/** Stand-in for CameraX's UseCaseConfig.Builder under its short name. */
public interface c04 {
    ag2 f();

    UseCaseConfigOutput i();
}
