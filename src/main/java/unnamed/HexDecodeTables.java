/*
 * Builds a 128-entry table indexed by ASCII code: '0' to '9' map to 0 to 9, letters A to Z and a
 * to z both map to 10 to 35, and every other entry is -1, so callers can index it with any char
 * below 128.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTables {

    public static final byte[] DECODE_TABLE;

    static {
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);

        int i;
        for (i = 0; i < 10; ++i) {
            table[i + 48] = (byte) i;
        }

        for (i = 0; i < 26; ++i) {
            byte value = (byte) (i + 10);
            table[i + 65] = value;
            table[i + 97] = value;
        }

        DECODE_TABLE = table;
    }
}
