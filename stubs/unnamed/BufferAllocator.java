package unnamed;

/** Stand-in for the default factory a Media3 Transformer.Builder starts with (audio mixer). */
public class BufferAllocator {
}
