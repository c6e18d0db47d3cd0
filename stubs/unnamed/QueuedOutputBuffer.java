package unnamed;

/** Stand-in for Media3's CeaOutputBuffer: an output buffer with the owner that takes it back. */
public class QueuedOutputBuffer extends OutputBuffer {
    public Object owner;
}
