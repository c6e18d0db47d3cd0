package unnamed;

/** Stand-in for a library session holder: its event listener. */
public class SessionHolder {
    public Listener listener;

    public interface Listener {
        void onEvent(Update update);
    }
}
