package unnamed;

/** The encoders' error helper under the name some encoders use. */
public final class EncodingErrors {
    private EncodingErrors() {}

    public static UnsupportedOperationException forValue(Object value) {
        return ErrorFactory.unexpectedValue(value);
    }
}
