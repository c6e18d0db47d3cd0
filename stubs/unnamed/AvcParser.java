package unnamed;

/** Stand-in for Media3's NalUnitUtil SPS parser. */
public final class AvcParser {
    public static AvcSpsInfo parseSps(int offset, byte[] data, int limit) {
        return new AvcSpsInfo();
    }
}
