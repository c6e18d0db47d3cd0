package unnamed;

/** Stand-in for CameraX's Config: reads options. */
public interface OptionsConfig {
    Object retrieveOption(ConfigOption option, Object defaultValue);
}
