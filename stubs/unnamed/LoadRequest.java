package unnamed;

/** Stand-in for an image loader's ImageRequest. */
public class LoadRequest {
}
