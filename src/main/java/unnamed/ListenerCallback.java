/*
 * Callback with an update notification and a pause toggle.
 */
package unnamed;

public interface ListenerCallback {
    void onUpdate();

    void setPaused(boolean paused);
}
