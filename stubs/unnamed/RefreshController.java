package unnamed;

/** Stand-in for a library refresh controller. */
public interface RefreshController {
    void refresh();
}
