package unnamed;

/** Stand-in for Media3's ParsableBitArray: reads bits, most significant first. */
public class BitReader {
    public final byte[] data;
    public int position;

    /**
     * The limit is ignored here; Media3 stores it.
     */
    public BitReader(int limit, byte[] data) {
        this.data = data;
    }

    public void setPosition(int bitPosition) {
        this.position = bitPosition;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }
}
