package unnamed;

/** Stand-in for a library frame. */
public class Frame {
}
