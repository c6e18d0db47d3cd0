package unnamed;

import android.content.Context;

/** FrameCallback under the name the channel handlers and CallAudioManager use. */
public class ChannelResult extends FrameCallback {
    public ChannelResult(Context context, String callId) {
        super(context, callId);
    }
}
