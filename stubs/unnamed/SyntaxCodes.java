package unnamed;

/** Stand-in for a protobuf-lite enum's forNumber: number n is value n + 1, 0 when unknown. */
public class SyntaxCodes {
    public static int fromNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
