package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** Stand-in for Media3's AudioManagerCompat.getAudioManager. */
public final class AudioManagers {
    public static AudioManager get(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
