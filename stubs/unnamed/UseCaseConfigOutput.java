package unnamed;

/** Stand-in for CameraX's UseCaseConfig. */
public interface UseCaseConfigOutput extends ConfigProvider {
    ConfigOption CAPTURE_MODE_OPTION = new ConfigOption("captureMode");

    int getInputFormat();
}
