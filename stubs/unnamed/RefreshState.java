package unnamed;

/** Stand-in for a library refresh flag. */
public class RefreshState {
    public boolean refreshScheduled;
}
