package unnamed;

/** Stand-in for protobuf-lite's EnumVerifier of the bundled messages' enum fields. */
public class EnumVerifiers {
    public static final EnumVerifiers MODE = new EnumVerifiers();
}
