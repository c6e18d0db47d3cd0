package unnamed;

/** Stand-in for a Media3-style message payload (passed as a type only). */
public class Payload {
}
