package unnamed;

/** Stand-in for Media3's DefaultEncoderFactory.Builder. */
public class ExtractorFactoryBuilder {
    public ExtractorFactory build() {
        return new ExtractorFactory();
    }
}
