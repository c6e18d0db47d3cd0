package unnamed;

/** Stand-in for a library shutdown step. */
public class ShutdownTask {
    public boolean shuttingDown;

    public void advance() {}
}
