/*
 * Formats one byte per call, so hex strings can be built byte by byte. Any kind other than 9
 * throws.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Per-byte text lambdas chosen by kind: 9 gives two lowercase hex digits. */
public final class ByteTransform implements Function1<Object, Object> {
    public final int kind;

    public ByteTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9:
                // %02x prints a negative Byte as its unsigned value, so -1 gives "ff" and not
                // "-1".
                return String.format(Locale.ROOT, "%02x", (Byte) value);
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
