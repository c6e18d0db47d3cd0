package unnamed;

/** Stand-in for Media3's audio session state: the id and the handler updates go to. */
public class SessionIdHolder {
    public Integer audioSessionId;
    public Object handler;
}
