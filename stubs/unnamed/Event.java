package unnamed;

/** Stand-in for a library pipeline event. */
public class Event {
}
