package unnamed;

/** Stand-in for a Media3-style message header (passed as a type only). */
public class Header {
}
