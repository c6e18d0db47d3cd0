package unnamed;

import java.util.Map;

/** Stand-in for helpers of the bundled libraries, gathered under one name. */
public final class Utils {
    private Utils() {}

    public static Map<Class<?>, Object> forConfigType(Class<?> type, Object value) {
        return EncoderSupport.configSpecOf(type, value);
    }

    public static ConfigBuilder addConfig(Map<Class<?>, Object> spec) {
        return EncoderSupport.nextConfigBuilder(spec);
    }

    public static void register(Map<Class<?>, Object> spec) {
        EncoderSupport.registerEncoder(spec);
    }
}
