package unnamed;

/** Stand-in for Media3's NalUnitUtil start code and CodecSpecificDataUtil AVC codec string. */
public final class NalUtils {
    public static final byte[] START_CODE = {0, 0, 0, 1};

    public static String codecString(int profileIdc, int compatibility, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", profileIdc, compatibility, levelIdc);
    }
}
