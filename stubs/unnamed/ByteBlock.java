package unnamed;

/** protobuf-lite's ByteString under the name some messages use. */
public final class ByteBlock extends ByteSequence {
    public static final ByteBlock EMPTY = new ByteBlock();
}
