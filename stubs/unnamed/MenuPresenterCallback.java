package unnamed;

/** Stand-in for appcompat's MenuPresenter.Callback. */
public interface MenuPresenterCallback {
    boolean onOpenSubMenu(MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
