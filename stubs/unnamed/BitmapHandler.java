package unnamed;

import android.graphics.Bitmap;

/** Stand-in for a library bitmap handler: its sink. */
public class BitmapHandler {
    public FrameSink<Bitmap> sink;
}
