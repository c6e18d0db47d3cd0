package unnamed;

/** Stand-in for a versioned bundled part. */
public interface up3 {
    int getVersion();
}
