package unnamed;

/** Stand-in for a library processor input. */
public class Input {
}
