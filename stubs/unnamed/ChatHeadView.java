package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Flutter's FlutterView, the view that shows the engine's frames. */
public class ChatHeadView extends FrameLayout {
    public ChatHeadView(Context context) {
        super(context);
    }
}
