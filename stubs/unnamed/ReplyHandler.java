package unnamed;

/** Stand-in for a Pigeon reply handler wrapping a callback. */
public final class ReplyHandler {
    public ReplyHandler(Object callback, int mode) {}
}
