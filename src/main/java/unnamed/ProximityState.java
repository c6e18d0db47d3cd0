package unnamed;

/** The call proximity protection is on for, or null. */
public final class ProximityState {
    public volatile String callId;
}
