package unnamed;

/** Stand-in for Media3's numbered extension-constructor lookups (19: FLAC, 20: MIDI). */
public final class ExtensionConstructor {
    public ExtensionConstructor(int kind) {
    }
}
