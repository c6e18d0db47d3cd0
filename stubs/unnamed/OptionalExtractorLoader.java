package unnamed;

/** Stand-in for Media3's extension loader: no extension is bundled, so it makes none. */
public final class OptionalExtractorLoader {
    public OptionalExtractorLoader(ExtensionConstructor constructor) {
    }

    public MediaExtractor getExtractor(Object... args) {
        return null;
    }
}
