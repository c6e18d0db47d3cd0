package unnamed;

import android.content.Context;

/** Work queued on NativeCallReporter.EXECUTOR; 1 (after new credentials): send pending declines. */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        NativeCallReporter.flushPendingDeclines(context);
    }
}
