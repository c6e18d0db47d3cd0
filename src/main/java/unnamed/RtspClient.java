/*
 * Drives an RTSP session over a MessageChannel. Requests are built and sent by requestSender, and
 * the session state int (-1 at first, then 0, 1 or 2) is read and written through
 * requestSender.client. sendRequest sends one queued track's Transport request per call; once the
 * queue is empty, it falls back to sendSeek at the period's pending or requested position. seekTo,
 * sendSeek and close check the state and need a non-null sessionId, and errors go to one of two
 * callbacks depending on whether playback has started.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Objects;

import javax.net.SocketFactory;

/**
 * A client for the RTSP protocol.
 */
public final class RtspClient implements Closeable {

    public String sessionId;
    public int rtspState;
    public long timeoutMs;

    /**
     * Creates an RTSP client.
     *
     * @param sessionInfoListener Listener for session errors.
     * @param playbackEventListener Listener for playback events.
     * @param userAgent User agent.
     * @param uri RTSP playback URI.
     * @param socketFactory Socket factory for the RTSP socket.
     */
    public RtspClient(
            RtspCallback sessionInfoListener,
            RtspCallback playbackEventListener,
            String userAgent,
            Uri uri,
            SocketFactory socketFactory) {
        eventListener = sessionInfoListener;
        errorSink = playbackEventListener;
        this.userAgent = userAgent;
        this.socketFactory = socketFactory;
        pendingRequests = new ArrayDeque<>();
        responsesById = new SparseArray<>();
        requestSender = new MessageSender(this);
        // Strip the user info from the authority.
        Uri strippedUri;
        // When user info is present, everything before the "@" in the authority is dropped, so
        // "user:pass@host:554" becomes "host:554".
        if (uri.getUserInfo() == null) {
            strippedUri = uri;
        } else {
            String encodedAuthority = uri.getEncodedAuthority();
            Objects.requireNonNull(encodedAuthority);
            Conditions.checkArgument(encodedAuthority.contains("@"));
            String hostPart = encodedAuthority.split("@", -1)[1];
            strippedUri = uri.buildUpon().encodedAuthority(hostPart).build();
        }
        this.uri = strippedUri;
        loader = new MessageChannel(new MessageChannelListener(this));
        // Timeout of 60,000 ms (60 s).
        timeoutMs = 60_000;
        // serverAddress is parsed from the uri argument, which still carries any user info.
        serverAddress = RtspUriUtil.parseUriInfo(uri);
        // lastSeekUs stays at TIME_UNSET until seekTo records a position.
        lastSeekUs = TIME_UNSET;
        rtspState = RTSP_STATE_UNINITIALIZED;
    }

    public final RtspCallback eventListener;
    public final RtspCallback errorSink;
    public final String userAgent;
    public MessageChannel loader;
    public long lastSeekUs;
    public Uri uri;
    public StreamConnection connection;
    public KeepAliveTimer keepAliveTimer;
    public final ArrayDeque pendingRequests;
    public final SparseArray responsesById;
    public boolean isPlayRequested;
    public boolean isPlaybackStarted;
    public final MessageSender requestSender;
    public RtspUriInfo serverAddress;
    public final SocketFactory socketFactory;
    public boolean isConnected;

    @Override
    public final void close() throws IOException {
        // Only an open connection leads to the closing request; loader is closed in every case.
        if (connection != null) {
            connection.close();
            connection = null;
            Uri trackUri = uri;
            // With an open connection a session id is required; a null one throws before any
            // request is built.
            String sessionId = Objects.requireNonNull(this.sessionId);
            RtspClient client = (RtspClient) requestSender.client;
            int state = client.rtspState;
            // Request type 12 is sent only in states other than -1 and 0, and the state is set to
            // 0 first.
            if (state != -1 && state != 0) {
                client.rtspState = 0;
                requestSender.send(requestSender.buildRequest(12, sessionId, HeaderMap.EMPTY, trackUri));
            }
        }
        loader.close();
    }


    public final Socket createSocket(Uri uri) throws IOException {
        Conditions.checkArgument(uri.getHost() != null);
        int port = uri.getPort() > 0 ? uri.getPort() : RTSP_DEFAULT_PORT;
        return socketFactory.createSocket(Objects.requireNonNull(uri.getHost()), port);
    }

    public final void seekTo(long positionUs) {
        // Setting isPlayRequested after sending keeps later seeks from resending while it stays
        // true; the position is recorded either way.
        if (rtspState == 2 && !isPlayRequested) {
            Uri trackUri = uri;
            String sessionId = Objects.requireNonNull(this.sessionId);
            RtspClient client = (RtspClient) requestSender.client;

            Conditions.checkState(client.rtspState == 2);
            requestSender.send(requestSender.buildRequest(5, sessionId, HeaderMap.EMPTY, trackUri));

            client.isPlayRequested = true;
        }
        lastSeekUs = positionUs;
    }

    public final void sendSeek(long positionMs) {
        Uri trackUri = uri;
        String sessionId = Objects.requireNonNull(this.sessionId);

        int state = ((RtspClient) requestSender.client).rtspState;
        Conditions.checkState(state == 1 || state == 2);
        Object[] headers = new Object[2];
        headers[0] = "Range";
        // Positions are sent in seconds with three decimals and an open end, so 1500 ms becomes
        // "npt=1.500-".
        headers[1] = String.format(Locale.US, "npt=%.3f-", positionMs / 1000.0);

        requestSender.send(requestSender.buildRequest(6, sessionId, HeaderMap.fromEntries(1, headers, null), trackUri));
    }

    public final void sendRequest() {
        PendingTrack pendingRequest = (PendingTrack) pendingRequests.pollFirst();
        if (pendingRequest == null) {
            RtspPeriod period = (RtspPeriod) errorSink.owner;
            // The offset prefers the pending position, then the requested one, then 0;
            // MediaUtil.usToMs converts each from microseconds.
            long offsetMs = period.pendingPositionUs != TIME_UNSET
                    ? MediaUtil.usToMs(period.pendingPositionUs)
                    : period.requestedPositionUs != TIME_UNSET
                    ? MediaUtil.usToMs(period.requestedPositionUs)
                    : 0L;
            period.client.sendSeek(offsetMs);
            return;
        }
        Uri trackUri = pendingRequest.trackInfo.descriptor.uri;
        Objects.requireNonNull(pendingRequest.transport);
        Object[] headers = new Object[2];
        headers[0] = "Transport";
        String transport = (String) (headers[1] = pendingRequest.transport);
        String sessionId = this.sessionId;
        ((RtspClient) requestSender.client).rtspState = 0;
        EntryChecks.checkEntryNotNull("Transport", transport);
        requestSender.send(
                requestSender.buildRequest(
                        10,
                        sessionId,
                        HeaderMap.fromEntries(1, headers, null),
                        trackUri));
    }

    /** Initial RTSP state. */
    private static final int RTSP_STATE_UNINITIALIZED = -1;

    private static final int RTSP_DEFAULT_PORT = 554;

    /**
     * Sentinel for a time that is not set.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Before playback starts, errors go to eventListener as session errors, with the message or ""
     * when there is none; afterwards they go to errorSink as playback errors.
     */
    public static void notifyError(RtspClient client, RtspPlaybackException error) {
        if (client.isPlaybackStarted) {
            client.errorSink.onPlaybackError(error);
        } else {
            String message = error.getMessage();
            client.eventListener.onSessionError(message != null ? message : "", error);
        }
    }
}
