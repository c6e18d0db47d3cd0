package unnamed;

/** Stand-in for Media3's MediaLoadData. */
public final class LoadData {
}
