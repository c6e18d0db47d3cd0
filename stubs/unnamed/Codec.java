package unnamed;

/** Stand-in for a Pigeon message codec. */
public class Codec {
}
