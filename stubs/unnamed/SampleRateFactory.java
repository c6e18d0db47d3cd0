package unnamed;

import android.content.Context;

/** Stand-in for the Android 15 helper a Media3 Transformer.Builder creates on VANILLA_ICE_CREAM. */
public class SampleRateFactory {
    public SampleRateFactory(Context context, boolean enabled) {
    }
}
