package unnamed;

/** Stand-in for Media3's MediaSourceEventListener.EventDispatcher: forwards to its owner's listener. */
public final class EventForwarder {
    /** The media source whose listener gets the events. */
    public static final class Owner {
        public Listener eventListener;
    }

    /** Stand-in for Media3's MediaSourceEventListener. */
    public interface Listener {
        void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, int retryCount);
    }

    public final Owner owner = new Owner();
}
