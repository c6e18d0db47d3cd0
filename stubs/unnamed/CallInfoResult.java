package unnamed;

/** Stand-in for a library call-info result. */
public class CallInfoResult {
}
