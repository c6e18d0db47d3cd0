package unnamed;

/** Stand-in for the emsg handler's Media3 metadata decoder helper. */
public class ClockState {
}
