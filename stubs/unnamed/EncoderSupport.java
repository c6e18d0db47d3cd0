package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase encoders' field-descriptor helpers: property maps and their registry. */
public final class EncoderSupport {
    public static final List<Map<Class<?>, Object>> registered = new ArrayList<>();

    private EncoderSupport() {}

    public static Map<Class<?>, Object> configSpecOf(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    /** A builder that starts from the spec's values, for the next field. */
    public static ConfigBuilder nextConfigBuilder(Map<Class<?>, Object> spec) {
        ConfigSpec from = (ConfigSpec) spec.get(ConfigSpec.class);
        ConfigBuilder builder = new ConfigBuilder();
        builder.tag = from.tag;
        builder.version = from.version;
        return builder;
    }

    public static void registerEncoder(Map<Class<?>, Object> spec) {
        synchronized (registered) {
            registered.add(spec);
        }
    }

    /** Copies the spec's tag and version into the given builder. */
    public static <B extends ConfigBuilder> B copySpec(Map<Class<?>, Object> spec, B builder) {
        ConfigSpec from = (ConfigSpec) spec.values().iterator().next();
        builder.tag = from.tag;
        builder.version = from.version;
        return builder;
    }

    public static Map<Class<?>, Object> encoderSpecOf(Class<?> type, Object value) {
        return configSpecOf(type, value);
    }

    public static EncoderBuilder nextEncoderBuilder(Map<Class<?>, Object> spec) {
        return copySpec(spec, new EncoderBuilder());
    }
}
