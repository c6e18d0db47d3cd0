package unnamed;

/** Stand-in for Media3's SimpleDecoder: fills its buffer pools and declares the decode steps. */
public abstract class BufferedDecoder {
    public final DecoderInputBuffer[] availableInputBuffers;
    public int availableInputBufferCount;

    /**
     * This only fills the pools; Media3's SimpleDecoder also starts its decode thread.
     */
    public BufferedDecoder(DecoderInputBuffer[] inputBuffers, SubtitleOutputBuffer[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < inputBuffers.length; i++) inputBuffers[i] = createInputBuffer();
        for (int i = 0; i < outputBuffers.length; i++) outputBuffers[i] = createOutputBuffer();
    }

    public abstract DecoderInputBuffer createInputBuffer();

    public abstract SubtitleOutputBuffer createOutputBuffer();

    public abstract DecoderException createException(Throwable error);

    public abstract DecoderException decode(DecoderInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset);
}
