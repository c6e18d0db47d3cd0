package unnamed;

import android.widget.PopupWindow;

/** Stand-in for appcompat's ListPopupWindow: its popup, show (e) and dismiss. */
public class k22 {
    public PopupWindow E0;

    public void e() {
    }

    public void dismiss() {
        E0.dismiss();
    }
}
