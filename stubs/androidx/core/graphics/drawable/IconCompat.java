package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/** Stand-in for androidx.core's IconCompat: the platform Icon it hands on. */
public class IconCompat {
    public Icon icon;

    public Icon toIcon(Context context) {
        return icon;
    }

    public static IconCompat createWithAdaptiveBitmap(Bitmap bitmap) {
        IconCompat compat = new IconCompat();
        compat.icon = Icon.createWithAdaptiveBitmap(bitmap);
        return compat;
    }
}
