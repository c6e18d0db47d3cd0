/*
 * Checks CommsBuzz.run, which reads a "pattern" array of millisecond durations and an optional
 * "through" flag from a JSON object and drives the default vibrator. The pattern is played as a
 * waveform after each entry is clamped to the range 0 to 2000. A single-entry pattern cancels any
 * vibration. A zero total, or a total as long as 6000 ms, starts nothing. "through" makes the
 * vibration use alarm usage. Each test reads the result through the vibrator's Robolectric shadow.
 */
package id.flutter.flutter_background_service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.VibrationAttributes;
import android.os.Vibrator;
import android.os.VibratorManager;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class CommsBuzzTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowVibrator vibrator() {
        Vibrator v = context.getSystemService(VibratorManager.class).getDefaultVibrator();
        return shadowOf(v);
    }

    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    @Test
    public void vibratesTheGivenWaveform() throws Exception {
        CommsBuzz.run(context, json("{\"pattern\":[0,200,100,300]}"));
        assertTrue(vibrator().isVibrating());
        assertArrayEquals(new long[] {0, 200, 100, 300}, vibrator().getPattern());
    }

    @Test
    public void shortPatternCancelsAndEntriesAreClamped() throws Exception {
        CommsBuzz.run(context, json("{\"pattern\":[-5,3000]}"));
        // -5 is raised to 0 and 3000 is lowered to 2000.
        assertArrayEquals(new long[] {0, 2000}, vibrator().getPattern());
        CommsBuzz.run(context, json("{\"pattern\":[100]}"));
        // A pattern with one entry cannot form an off and on pair, so it cancels instead of
        // vibrating.
        assertTrue(vibrator().isCancelled());
    }

    @Test
    public void zeroOrOverlongTotalsDoNothing() throws Exception {
        // [0,0] adds up to zero. [2000,2000,2000] adds up to 6000 ms. Neither starts a vibration.
        CommsBuzz.run(context, json("{\"pattern\":[0,0]}"));
        CommsBuzz.run(context, json("{\"pattern\":[2000,2000,2000]}"));
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void throughUsesAlarmUsage() throws Exception {
        CommsBuzz.run(context, json("{\"pattern\":[0,100],\"through\":true}"));
        // Reads the attributes of the last vibration to confirm that the "through" flag selected
        // alarm usage.
        VibrationAttributes attrs = (VibrationAttributes) vibrator().getVibrationAttributesFromLastVibration();
        assertEquals(VibrationAttributes.USAGE_ALARM, attrs.getUsage());
    }
}
