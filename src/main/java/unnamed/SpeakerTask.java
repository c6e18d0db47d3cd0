package unnamed;

import android.media.AudioManager;

/** Below API 31: whether the speakerphone flag has reached the wanted state. */
public final class SpeakerTask implements BoolSupplier {
    public final AudioManager manager;
    public final boolean wantSpeaker;

    public SpeakerTask(AudioManager manager, boolean wantSpeaker) {
        this.manager = manager;
        this.wantSpeaker = wantSpeaker;
    }

    @Override
    public Object compute() {
        return manager.isSpeakerphoneOn() == wantSpeaker;
    }
}
