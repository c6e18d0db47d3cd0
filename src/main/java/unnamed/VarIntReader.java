package unnamed;

import java.io.IOException;

public final class VarIntReader {
    public int bytesRead;
    public final ByteReader buffer = new ByteReader(8);

    /**
     * The leading set bit of the first byte gives the count of extra bytes, and that marker bit is
     * stripped. A zero first byte returns Long.MIN_VALUE.
     */
    public final long readVarInt(ByteInput input) throws IOException {
        int bytesLeft = 0;
        input.readFully(this.buffer.data, 0, 1, false);
        long firstByte = this.buffer.data[0] & 0xFF;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the leading set bit gives the number of extra bytes
        int mask = 128;
        int additionalBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            additionalBytes++;
        }
        // For example, 0x41 0x02 gives mask 0x40 and one extra byte, so the value is (0x01 << 8) +
        // 0x02 = 258.
        firstByte &= ~mask;
        input.readFully(this.buffer.data, 1, additionalBytes, false);
        while (bytesLeft < additionalBytes) {
            firstByte = (firstByte << 8) + (this.buffer.data[bytesLeft + 1] & 0xFF);
            bytesLeft++;
        }
        this.bytesRead += additionalBytes + 1;
        return firstByte;
    }
}
