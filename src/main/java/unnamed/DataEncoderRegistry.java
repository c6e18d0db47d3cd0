/*
 * Keeps two class-keyed encoder maps, one for object encoders and one for value encoders. The
 * constructor seeds String, Boolean and Date as value encoders, and registerEncoder moves a class
 * into the object map, so these two paths keep each class in only one map.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

/**
 * Registry of object and value encoders keyed by type. String, Boolean and
 * Date have value encoders registered by default.
 */
public final class DataEncoderRegistry implements EncoderRegistrar {

    /**
     * Static, so every registry instance shares this one Date encoder.
     */
    public static final EncoderContext dateEncoder = new EncoderContext();

    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final FallbackEncoder fallbackEncoder = FallbackEncoder.INSTANCE;
    public boolean ignoreNullValues = false;

    public DataEncoderRegistry() {
        this.valueEncoders.put(String.class, StringBooleanEncoder.STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, StringBooleanEncoder.BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderRegistrar registerEncoder(Class clazz, Encoder encoder) {
        this.objectEncoders.put(clazz, encoder);
        // Example: registering String here drops the default string value encoder. The method
        // returns this so calls can chain.
        this.valueEncoders.remove(clazz);
        return this;
    }
}
