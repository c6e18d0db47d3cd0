package unnamed;

/** Stand-in for the wrapper around a session's rx control. */
public class ControlWrapper implements SessionControl {
    public final SessionControl wrapped;

    public ControlWrapper(SessionControl wrapped) {
        this.wrapped = wrapped;
    }
}
