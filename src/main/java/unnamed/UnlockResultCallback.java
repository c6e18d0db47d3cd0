package unnamed;

import android.app.KeyguardManager;

/** Answers the "unlock" call: true once the keyguard is dismissed, false if it stays. */
public final class UnlockResultCallback extends KeyguardManager.KeyguardDismissCallback {
    public final FrameCallback result;

    public UnlockResultCallback(FrameCallback result) {
        this.result = result;
    }

    @Override
    public void onDismissSucceeded() {
        result.success(true);
    }

    @Override
    public void onDismissError() {
        result.success(false);
    }

    @Override
    public void onDismissCancelled() {
        result.success(false);
    }
}
