package unnamed;

/** Stand-in for protobuf-lite's ByteString: the empty one. */
public class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence();
}
