package unnamed;

/** Stand-in for Media3's PlayerEmsgCallback. */
public interface RendererCapabilities {
}
