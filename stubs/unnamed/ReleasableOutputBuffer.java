package unnamed;

/** Stand-in for Media3's SimpleSubtitleDecoder output buffer, owned by its decoder. */
public class ReleasableOutputBuffer extends TextOutputBuffer {
    public ReleasableOutputBuffer(BufferedDecoder owner) {
    }
}
