package unnamed;

/**
 * Callbacks that report scroll changes and scroll progress.
 */
public interface ScrollListener {
    void onScrollChanged(boolean param1, int param2, int param3, int param4);
    /**
     * Same four-int shape as onScrollChanged, minus its leading boolean.
     */
    void onScrollProgress(int param1, int param2, int param3, int param4);
}
