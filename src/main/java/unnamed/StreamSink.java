package unnamed;

public interface StreamSink
{
    /**
     * Only this method declares ParserException for rejecting segment data.
     */
    void onSegment(int segmentId, ByteReader reader) throws ParserException;

    void sendMessage(Message msg, Header header, Payload payload);

    void flush();
}
