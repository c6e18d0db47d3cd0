package unnamed;

/** Stand-in for Media3's ProgressHolder: a percentage from 0 to 100. */
public final class ProgressHolder {
    public int progress;
}
