package unnamed;

/** Stand-in for Media3's LoadEventInfo. */
public final class LoadInfo {
}
