package unnamed;

/** Firebase encoders' ObjectEncoder under the name some encoders use. */
public interface ObjectEncoder extends Encoder {}
