package unnamed;

/** Stand-in for appcompat's MenuPresenter.Callback. */
public interface sh2 {
    boolean J(ja2 menu);

    void c(ja2 menu, boolean allMenusAreClosing);
}
