package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's MutableOptionsBundle. */
public class MutableConfig implements OptionsConfig {
    public final Map options = new HashMap();

    public static MutableConfig create() {
        return new MutableConfig();
    }

    @Override
    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    public void insertOption(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
