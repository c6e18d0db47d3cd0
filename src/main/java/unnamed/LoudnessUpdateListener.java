/*
 * Loudness codec callback that first throws NullPointerException when the owning LoudnessHelper
 * has no updateListener set.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import java.util.Objects;

/**
 * Listener for loudness codec updates that passes the parameters through unchanged.
 */
public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final LoudnessHelper owner;

    public LoudnessUpdateListener(LoudnessHelper owner) {
        this.owner = owner;
    }

    @Override
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        // The check only guards; the listener itself is not called.
        Objects.requireNonNull(owner.updateListener);
        return bundle;
    }
}
