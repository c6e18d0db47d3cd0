package unnamed;

/** Stand-in for androidx.lifecycle LifecycleRegistry. */
public class LifecycleDispatcher {
    public void handleEvent(LifecycleEvent event) {}
}
