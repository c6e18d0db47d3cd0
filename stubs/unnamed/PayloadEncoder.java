package unnamed;

/** Firebase encoders' ObjectEncoder under the name some encoders use. */
public interface PayloadEncoder extends Encoder {}
