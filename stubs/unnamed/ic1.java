package unnamed;

/** Stand-in for Media3's Format: its sample MIME type. */
public final class ic1 {
    public String n;
}
