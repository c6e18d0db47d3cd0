package unnamed;

/** Stand-in for protobuf-lite's Internal.IntList. */
public interface IntValueList {}
