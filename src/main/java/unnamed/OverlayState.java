package unnamed;

/** What MainActivity shows over the Flutter view; null when nothing. */
public abstract class OverlayState {
}
