package unnamed;

import android.content.Context;

/** Flutter's FlutterView under the name MainActivity uses; the same view as ChatHeadView. */
public class FlutterHostView extends ChatHeadView {
    public FlutterHostView(Context context) {
        super(context);
    }
}
