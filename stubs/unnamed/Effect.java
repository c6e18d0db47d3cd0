package unnamed;

/** Stand-in for a state-machine side effect. */
public interface Effect {
}
