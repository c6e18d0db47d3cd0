package unnamed;

/**
 * No-op {@link SampleSource}.
 * <p>
 * Invariants:
 * <ul>
 * <li>Always ready.</li>
 * <li>Every read sets flag 4 on the buffer and returns -4.</li>
 * <li>Skipping skips nothing.</li>
 * <li>Never reports an error.</li>
 * </ul>
 */
public final class EmptySampleStream implements SampleSource {

    /**
     * @param position seek offset
     * @return always 0
     */
    @Override
    public final int skipData(long position) {
        // Nothing is ever skipped, whatever position is passed.
        return 0;
    }

    /**
     * @return always -4, after setting flag 4 on the buffer.
     */
    @Override
    public final int readData(MediaFormatHolder formatHolder, InputBuffer decoderInputBuffer, int loadingReason) {
        // This is a plain assignment, so any flags already on the buffer are replaced rather than
        // kept.
        decoderInputBuffer.flags = 4;
        return -4;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }
}
