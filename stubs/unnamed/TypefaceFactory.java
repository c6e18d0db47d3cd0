package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** Stand-in for androidx.core TypefaceCompat's implementation; no typeface is built here. */
public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        return null;
    }
}
