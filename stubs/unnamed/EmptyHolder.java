package unnamed;

/** Stand-in for the Parcelable singleton that PartialUserDurableWriteRequestCreator returns. */
public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
