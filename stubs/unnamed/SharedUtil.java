package unnamed;

/** Stand-in for the bundled libraries' shared helpers. */
public final class SharedUtil {
    /** One step of a Kotlin data-class hash: adds the boolean's hash, then multiplies. */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static java.util.Map<Class<?>, Object> propertyFor(Class<?> type, Object value) {
        return EncoderSupport.configSpecOf(type, value);
    }

    public static TagBuilder nextTagBuilder(java.util.Map<Class<?>, Object> spec) {
        return EncoderSupport.copySpec(spec, new TagBuilder());
    }

    public static void register(java.util.Map<Class<?>, Object> spec) {
        EncoderSupport.registerEncoder(spec);
    }
}
