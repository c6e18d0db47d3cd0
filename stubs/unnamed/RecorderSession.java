package unnamed;

import android.media.AudioRecord;
import android.media.MediaFormat;

/** Stand-in for the record plugin's PCM reader; no AudioRecord is opened here. */
public class RecorderSession {
    public AudioRecord audioRecord;

    public RecorderSession(Object config, MediaFormat format) {}

    public byte[] read() {
        return new byte[0];
    }
}
