package unnamed;

/** Firebase encoders' EncoderConfig under the name a configurator uses. */
public interface zx0 extends EncoderRegistrar {}
