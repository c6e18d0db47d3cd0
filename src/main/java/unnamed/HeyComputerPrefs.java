package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meldero.holigramf.HeyComputerService;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The Hey Computer settings and counters (enabled, apiUrl, token, wakes, rejected, error). */
public final class HeyComputerPrefs {
    private HeyComputerPrefs() {}

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("hey-computer", Context.MODE_PRIVATE);
    }

    public static SharedPreferences get(Context context) {
        return prefs(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return prefs(context);
    }

    /** Saves the feature as disabled and stops the service. */
    public static void reset(Context context) {
        prefs(context).edit().putBoolean("enabled", false).apply();
        context.stopService(new Intent(context, HeyComputerService.class));
    }

    /** The notification's Stop action: disable, stop, and let the keyboard resume. */
    public static void stop(Context context) {
        reset(context);
        HeyComputerPlugin.broadcastWakeState(context);
    }

    /** Listening failed: the reason goes to "error" (shown by builtinStatus) and the feature stops. */
    public static void reportFailure(Context context, String reason) {
        prefs(context).edit().putString("error", reason).apply();
        stop(context);
    }

    /** 16 kHz mono 16-bit PCM as a RIFF/WAVE file. */
    public static byte[] encodeWav(short[] samples) {
        ByteBuffer wav = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples.length * 2);
        for (short sample : samples) wav.putShort(sample);
        return wav.array();
    }
}
