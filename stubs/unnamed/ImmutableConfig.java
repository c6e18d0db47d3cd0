package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's OptionsBundle: a frozen copy of a config. */
public final class ImmutableConfig implements OptionsConfig {
    public final Map options;

    public ImmutableConfig(Map options) {
        this.options = options;
    }

    public static ImmutableConfig from(MutableConfig config) {
        return new ImmutableConfig(new HashMap(config.options));
    }

    @Override
    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }
}
