package unnamed;

/** Stand-in for protobuf-lite's IntArrayList: the empty one. */
public final class IntValueArrayList implements IntValueList {
    public static final IntValueArrayList EMPTY = new IntValueArrayList();
}
