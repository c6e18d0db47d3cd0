package unnamed;

/** Stand-in for Media3's SubtitleDecoder as the CEA decoder base implements it. */
public interface CaptionDecoder {
    Object dequeueInputBuffer();

    OutputBuffer dequeueOutputBuffer();

    void queueInputBuffer(DecoderInput input);

    void release();

    void flush();

    void setPositionUs(long positionUs);

    void setStartTimeUs(long startTimeUs);
}
