package unnamed;

/** Stand-in for the bundled ML Kit and datatransport object encoders: each encodes nothing. */
public abstract class TableEncoder implements ObjectEncoder {
    @Override
    public void encode(Object value, Object context) {
        throw ErrorFactory.unexpectedValue(value);
    }
}
