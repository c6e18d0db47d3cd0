package unnamed;

/** Stand-in for a Media3 renderer kind RendererHolder may switch without waiting. */
public interface AuxiliaryRenderer extends MediaRenderer {
}
