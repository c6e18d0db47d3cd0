package unnamed;

/** Stand-in for CameraX's UseCaseConfig.Builder. */
public interface UseCaseConfigBuilder {
    MutableConfig getMutableConfig();

    UseCaseConfigOutput getUseCaseConfig();
}
