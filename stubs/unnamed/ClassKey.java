package unnamed;

/** Stand-in for CameraX camera-pipe's class-keyed capability key. */
public final class ClassKey {
    public final Class type;

    public ClassKey(Class type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassKey && ((ClassKey) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
