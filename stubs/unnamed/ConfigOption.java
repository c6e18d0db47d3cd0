package unnamed;

/** Stand-in for CameraX's Config.Option: a key of a config. */
public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
