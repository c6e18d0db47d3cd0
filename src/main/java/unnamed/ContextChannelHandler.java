package unnamed;

import android.content.Context;

/** MethodCallRouter under the name MainActivity creates it by. */
public final class ContextChannelHandler extends MethodCallRouter {
    public ContextChannelHandler(Context context, int kind) {
        super(context, kind);
    }
}
