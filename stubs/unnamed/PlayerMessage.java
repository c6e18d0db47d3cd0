package unnamed;

/** Stand-in for Media3's PlayerMessage. */
public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;

    /**
     * Records nothing and only wakes waiters, unlike Media3, which also stores the delivered and
     * processed state.
     */
    public synchronized void markAsProcessed(boolean delivered) {
        notifyAll();
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackFailure;
    }
}
