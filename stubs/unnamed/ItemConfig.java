package unnamed;

/** Stand-in for Media3's default edited-item settings. */
public final class ItemConfig {
    public static final ItemConfig DEFAULT = new ItemConfig();
}
