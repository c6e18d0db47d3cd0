package unnamed;

/** Stand-in for CameraX's image output config options. */
public interface ImageCaptureOptions extends ConfigProvider {
    ConfigOption CAPTURE_TYPE = new ConfigOption("captureType");
    ConfigOption TARGET_RESOLUTION = new ConfigOption("targetResolution");
    ConfigOption TARGET_ROTATION = new ConfigOption("targetRotation");
    ConfigOption OUTPUT_ROTATION = new ConfigOption("outputRotation");
    ConfigOption RESOLUTION = new ConfigOption("camerax.core.imageOutput.resolution");

    default int getInt(int valueIfMissing) {
        return (Integer) getConfig().retrieveOption(TARGET_ROTATION, valueIfMissing);
    }

    default Object get(ConfigOption option, Object valueIfMissing) {
        return getConfig().retrieveOption(option, valueIfMissing);
    }
}
