package unnamed;

/** Stand-in for the root context a BaseWrapper holds. */
public interface WrapperRoot {
}
