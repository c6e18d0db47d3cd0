package unnamed;

import java.io.IOException;

/**
 * Kind 0 writes a String and any other kind writes a boolean. The two shared instances cover both
 * kinds.
 */
public final class StringBooleanEncoder implements ValueEncoder {
    public static final StringBooleanEncoder STRING_ENCODER = new StringBooleanEncoder(0);
    public static final StringBooleanEncoder BOOLEAN_ENCODER = new StringBooleanEncoder(1);
    public final int kind;

    public StringBooleanEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            // The input types must match the kind, or the casts throw ClassCastException.
            case 0:
                String str = (String) value;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
                EncoderContext encoderContext = EncoderDefaults.dateEncoder;
                valueEncoderContext.add(str);
                return;
            default:
                Boolean bool = (Boolean) value;
                ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) context;
                EncoderContext encoderContext2 = EncoderDefaults.dateEncoder;
                // A null Boolean throws NullPointerException on unboxing.
                valueEncoderContext2.add(bool.booleanValue());
                return;
        }
    }
}
