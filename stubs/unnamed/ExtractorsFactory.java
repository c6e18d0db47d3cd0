package unnamed;

/** Stand-in for Media3's DefaultAssetLoaderFactory of the transformer builder. */
public class ExtractorsFactory {
    public ExtractorsFactory(ExtractorsSource source) {
    }
}
