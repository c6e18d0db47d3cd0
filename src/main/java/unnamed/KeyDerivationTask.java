package unnamed;

import com.meldero.holigramf.MainActivity;

import dog.ifedge.pqtunnel.Pqtunnel;

/**
 * Derives the key for a password and salt with the tunnel library's key derivation, off the
 * main thread, and answers the call on the activity's UI thread.
 */
public final class KeyDerivationTask implements Runnable {
    public final String password;
    public final String salt;
    public final MainActivity activity;
    public final FrameCallback result;

    public KeyDerivationTask(String password, String salt, MainActivity activity, FrameCallback result) {
        this.password = password;
        this.salt = salt;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            String key = Pqtunnel.deriveKeys(salt, password);
            activity.runOnUiThread(() -> result.success(key));
        } catch (Throwable e) {
            activity.runOnUiThread(() -> result.error("kdf", e.getMessage(), null));
        }
    }
}
