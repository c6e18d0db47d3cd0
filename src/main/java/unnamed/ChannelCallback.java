/*
 * Callbacks for a channel's progress, connection state, closing, parsed messages and incoming
 * requests.
 */
package unnamed;

public interface ChannelCallback
{
    void onProgress(int handle, long bytesReceived);

    void onStateChange(boolean connected);

    void onClose();

    void onMessage(ByteReader reader) throws ParserException;

    void onRequest(Header header, Payload payload);
}
