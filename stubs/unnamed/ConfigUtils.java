package unnamed;

import java.util.Map;

/** Stand-in for the Kotlin and encoder helpers (string templates, hashCode steps, encoder properties) the app and its bundled parts call. */
public final class ConfigUtils {
    private ConfigUtils() {}

    /** Joins the texts, as Kotlin's string templates do. */
    public static String concat(Object... parts) {
        return ErrorFactory.concat(parts);
    }

    public static String l(String prefix, Object value) {
        return prefix + value;
    }

    // The encoders' field properties: one property map, under the names the encoders use.
    public static Map<Class<?>, Object> spec(Class<?> type, Object value) {
        return EncoderSupport.configSpecOf(type, value);
    }

    public static Map<Class<?>, Object> configProperties(Class<?> type, Object value) {
        return spec(type, value);
    }

    public static Map<Class<?>, Object> describeField(Class<?> type, Object value) {
        return spec(type, value);
    }

    public static Map<Class<?>, Object> propertyOf(Class<?> type, Object value) {
        return spec(type, value);
    }

    public static Map<Class<?>, Object> describe(Class<?> type, Object value) {
        return spec(type, value);
    }

    public static Map<Class<?>, Object> withProperty(Class<?> type, Object value) {
        return spec(type, value);
    }

    public static Map<Class<?>, Object> protoProperties(Class<?> type, Object value) {
        return spec(type, value);
    }

    public static Map<Class<?>, Object> typePropertyOf(Class<?> type, Object value) {
        return spec(type, value);
    }

    // A builder for the next field, starting from a property's values.
    public static ConfigBuilder toBuilder(Map<Class<?>, Object> spec) {
        return EncoderSupport.nextConfigBuilder(spec);
    }

    public static ConfigBuilder configure(Map<Class<?>, Object> spec) {
        return toBuilder(spec);
    }

    public static ConfigBuilder nextConfigBuilder(Map<Class<?>, Object> spec) {
        return toBuilder(spec);
    }

    public static EncoderBuilder nextBuilder(Map<Class<?>, Object> spec) {
        return EncoderSupport.nextEncoderBuilder(spec);
    }

    public static EncoderBuilder builderFrom(Map<Class<?>, Object> spec) {
        return nextBuilder(spec);
    }

    public static EncoderBuilder annotate(Map<Class<?>, Object> spec) {
        return nextBuilder(spec);
    }

    public static EncoderBuilder nextEncoderBuilder(Map<Class<?>, Object> spec) {
        return nextBuilder(spec);
    }

    public static EncodingConfigBuilder nextField(Map<Class<?>, Object> spec) {
        return EncoderSupport.copySpec(spec, new EncodingConfigBuilder());
    }

    public static AtProtoKeys buildNext(Map<Class<?>, Object> spec) {
        return EncoderSupport.copySpec(spec, new AtProtoKeys());
    }

    // Registers a finished property.
    public static void register(Map<Class<?>, Object> spec) {
        EncoderSupport.registerEncoder(spec);
    }

    public static void finish(Map<Class<?>, Object> spec) {
        register(spec);
    }

    public static void finishProperties(Map<Class<?>, Object> spec) {
        register(spec);
    }

    public static void finishField(Map<Class<?>, Object> spec) {
        register(spec);
    }

    public static void lastField(Map<Class<?>, Object> spec) {
        register(spec);
    }

    public static void build(Map<Class<?>, Object> spec) {
        register(spec);
    }

    /** Kotlin's "$prefix$value" template. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendLongAndClose(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** A step of a data class hashCode: (hash + the flag's hash) * multiplier. */
    public static int combine(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    /** Kotlin's "$prefix$value$suffix" template, left open for more appends. */
    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String appendParts(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
