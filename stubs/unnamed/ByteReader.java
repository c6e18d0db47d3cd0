package unnamed;

/** Stand-in for Media3's ParsableByteArray: big-endian reads over a byte array. */
public class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    /**
     * There is no bounds check here; Media3 rejects positions outside 0 to limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        this.position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public int readSynchsafeInt() {
        int b1 = readUnsignedByte(), b2 = readUnsignedByte(), b3 = readUnsignedByte(), b4 = readUnsignedByte();
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }
}
