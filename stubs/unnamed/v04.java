package unnamed;

/** Stand-in for a bundled byte-range copier. */
public interface v04 {
    byte[] copyBytes(int offset, byte[] source, int length);
}
