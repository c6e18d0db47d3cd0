package unnamed;

/** Stand-in for Media3's MediaSource.MediaPeriodId. */
public final class PeriodId {
}
