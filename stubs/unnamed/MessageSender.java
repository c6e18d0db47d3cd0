package unnamed;

import android.net.Uri;

/** Stand-in for Media3's RTSP request sender of RtspClient. */
public final class MessageSender {
    public final Object client;

    public MessageSender(RtspClient client) {
        this.client = client;
    }

    /**
     * Gives null here; Media3 builds an RtspRequest.
     */
    public Object buildRequest(int method, String sessionId, HeaderMap headers, Uri uri) {
        return null;
    }

    public Object createRequest(int method, String sessionId, HeaderMap headers, Uri uri) {
        return buildRequest(method, sessionId, headers, uri);
    }

    public void send(Object request) {
    }
}
