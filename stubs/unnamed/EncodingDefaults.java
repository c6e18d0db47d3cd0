package unnamed;

/** Stand-in for Okio's shared default instance read before the Base64 alphabets are built. */
public final class EncodingDefaults {
    public static final EncodingDefaults DEFAULT = new EncodingDefaults();
}
