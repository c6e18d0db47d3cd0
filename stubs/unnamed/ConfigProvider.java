package unnamed;

/** Stand-in for CameraX's ReadableConfig: reads options from its config. */
public interface ConfigProvider {
    OptionsConfig getConfig();

    default Object retrieveOption(ConfigOption option) {
        return getConfig().retrieveOption(option, null);
    }
}
