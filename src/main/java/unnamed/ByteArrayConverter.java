/*
 * Transformer that returns its input unchanged after casting it to byte[], so any other input
 * throws ClassCastException.
 */
package unnamed;

public final class ByteArrayConverter implements Transformer {
    @Override
    public final Object apply(Object input) {
        return (byte[]) input;
    }
}
