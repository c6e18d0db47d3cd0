package unnamed;

/** Stand-in for an image loader's request. */
public class ImageRequest {
}
