package unnamed;

import android.widget.PopupWindow;

/** Stand-in for appcompat's ListPopupWindow: its popup window, show and dismiss. */
public class ListPopup {
    public PopupWindow window;

    public void show() {
    }

    public void dismiss() {
        window.dismiss();
    }
}
