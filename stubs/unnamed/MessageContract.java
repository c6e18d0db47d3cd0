package unnamed;

/** Stand-in for protobuf-lite's MessageLiteOrBuilder as generated messages implement it. */
public interface MessageContract {}
