package unnamed;

/** Runs once the main screen has stayed paused: shows still held back go out unless a head is open. */
public final class VisibilityTask implements Runnable {
    @Override
    public void run() {
        if (!ChatHeadRegistry.INSTANCE.visible) ChatHeadRegistry.queue.flush();
    }
}
