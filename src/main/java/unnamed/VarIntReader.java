/*
 * Reads variable-length integers in which the leading set bit of the first byte gives the number
 * of extra bytes, and adds each integer's size to bytesRead.
 */
package unnamed;

import java.io.IOException;

public final class VarIntReader {
    public int bytesRead;
    public final ByteReader buffer = new ByteReader(8);

    public final long readVarInt(ByteInput input) throws IOException {
        int index = 0;
        input.readFully(this.buffer.data, 0, 1, false);
        long value = this.buffer.data[0] & 0xFF;
        // A zero first byte has no length marker, so Long.MIN_VALUE is returned and bytesRead does
        // not advance.
        if (value == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the leading set bit gives the number of extra bytes
        int mask = 128;
        int additionalBytes = 0;
        while ((value & mask) == 0) {
            mask >>= 1;
            additionalBytes++;
        }
        // The marker bit is cleared and the remaining bytes are appended big-endian; for example,
        // 0x41 then 0x23 gives mask 0x40, one extra byte, and the value 0x0123 = 291.
        value &= ~mask;
        input.readFully(this.buffer.data, 1, additionalBytes, false);
        while (index < additionalBytes) {
            value = (value << 8) + (this.buffer.data[index + 1] & 0xFF);
            index++;
        }
        this.bytesRead += additionalBytes + 1;
        return value;
    }
}
