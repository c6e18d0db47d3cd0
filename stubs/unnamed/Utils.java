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

    public static Map<Class<?>, Object> forType(Class<?> type, Object value) {
        return EncoderSupport.configSpecOf(type, value);
    }

    public static EncoderBuilder buildMessageEncoder(Map<Class<?>, Object> spec) {
        return EncoderSupport.nextEncoderBuilder(spec);
    }

    public static String concat(Object... parts) {
        return ErrorFactory.concat(parts);
    }
}
