package unnamed;

public interface StreamSink
{
    /**
     * Only this method declares ParserException for rejecting segment data.
     */
    void onSegment(int segmentId, ByteReader reader) throws ParserException;

    void sendMessage(Message msg, Header header, Payload payload);

    void flush();

    /** DispatchTask2 type 2 calls this; nothing to end by default. */
    default void endOfStream() {}
}
