package unnamed;

/** Stand-in for the factory of ClassKey values. */
public final class ClassKeys {
    public static ClassKey of(Class type) {
        return new ClassKey(type);
    }
}
