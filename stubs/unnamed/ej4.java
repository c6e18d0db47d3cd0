package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for a type an ML Kit encoder writes, and a splitter of a buffer into its parts. */
public final class ej4 {
    /** The buffer as one part. */
    public static PartList b(ByteBuffer input) {
        return new PartList(input);
    }
}
