package unnamed;

/** Stand-in for Firebase datatransport's Encoding: a named payload encoding. */
public final class EncodingName {
    public EncodingName(String name) {}
}
