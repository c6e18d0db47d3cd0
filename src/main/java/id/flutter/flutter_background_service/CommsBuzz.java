/*
 * Plays a one-shot vibration from JSON: timings come from "pattern" and an optional "through"
 * flag. Each step is clamped and the total length is bounded, and every Throwable is swallowed.
 */
package id.flutter.flutter_background_service;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

import unnamed.Logger2;

final class CommsBuzz {
  private CommsBuzz() {}

  public static void run(Context context, org.json.JSONObject data) {
    try {
      Vibrator vibrator;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        vibrator = Logger2.asVibratorManager(context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE))
            .getDefaultVibrator();
      } else {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
      }
      if (vibrator == null || !vibrator.hasVibrator()) return;
      org.json.JSONArray patternArr = data == null ? null : data.optJSONArray("pattern");
      // A missing pattern, or one with a single entry, cancels any running vibration instead of
      // starting one.
      if (patternArr == null || patternArr.length() < 2) {
        vibrator.cancel();
        return;
      }
      // At most 64 steps are read, each clamped to 0..2000 ms. Steps alternate off and on, so even
      // indices get amplitude 0 and odd ones full amplitude; for example [0, 300, 200, 300] gives
      // amplitudes [0, 255, 0, 255].
      int n = Math.min(patternArr.length(), 64);
      long[] pattern = new long[n];
      int[] amplitudes = new int[n];
      long total = 0;
      for (int i = 0; i < n; i++) {
        long ms = Math.max(0L, Math.min(patternArr.optLong(i), 2000L));
        pattern[i] = ms;
        amplitudes[i] = (i % 2 == 1) ? VibrationEffect.MAX_AMPLITUDE : 0;
        total += ms;
      }
      // A pattern of all zeros, or one totalling over 4000 ms such as three 2000 ms steps, is
      // skipped silently.
      if (total == 0 || total > 4000) return;
      boolean through = data.optBoolean("through", false);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        var effect = vibrator.hasAmplitudeControl()
            ? VibrationEffect.createWaveform(pattern, amplitudes, -1)
            : VibrationEffect.createWaveform(pattern, -1);
        // With through set, the vibration is tagged with alarm usage: through VibrationAttributes
        // from Tiramisu and through AudioAttributes before it.
        if (!through) {
          vibrator.vibrate(effect);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          vibrator.vibrate(effect, VibrationAttributes.createForUsage(VibrationAttributes.USAGE_ALARM));
        } else {
          vibrator.vibrate(effect, new AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_ALARM).build());
        }
      } else {
        vibrator.vibrate(pattern, -1);
      }
    } catch (Throwable ignored) {
    }
  }
}
