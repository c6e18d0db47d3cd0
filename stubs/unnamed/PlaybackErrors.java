package unnamed;

/** Stand-in for Media3's rethrow of a delivery failure. */
public final class PlaybackErrors {
    public static void handleDeliveryFailure(PlaybackFailure failure) {
        throw new RuntimeException(failure);
    }
}
