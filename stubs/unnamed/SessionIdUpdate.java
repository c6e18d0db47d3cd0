package unnamed;

/** Stand-in for Media3's posted audio-session-id update. */
public final class SessionIdUpdate implements Runnable {
    public final SessionIdHolder holder;
    public final Integer sessionId;

    public SessionIdUpdate(SessionIdHolder holder, Integer sessionId, int mode) {
        this.holder = holder;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        holder.audioSessionId = sessionId;
    }
}
