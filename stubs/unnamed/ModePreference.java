package unnamed;

/** Stand-in for Media3's AudioOffloadPreferences. */
public final class ModePreference {
    public static final ModePreference DEFAULT = new ModePreference();
}
