package io.flutter.embedding.engine;

import android.content.Context;

/** Stand-in for Flutter's engine under its minified name; the same engine as FlutterEngine. */
public class a extends FlutterEngine {
    public a(Context context) {
        super(context);
    }
}
