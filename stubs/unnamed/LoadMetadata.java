package unnamed;

/** Stand-in for an image loader's result metadata. */
public class LoadMetadata {
}
