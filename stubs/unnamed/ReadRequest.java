package unnamed;

/** Stand-in for a Media3-style DataSpec read request (passed as a type only). */
public class ReadRequest {
}
