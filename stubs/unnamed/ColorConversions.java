package unnamed;

import android.graphics.Color;

/** Stand-in for androidx.core's ColorUtils.HSLToColor: hue 0..360, saturation and lightness 0..1. */
public final class ColorConversions {
    public static int hslToColor(float[] hsl) {
        float c = (1f - Math.abs(2f * hsl[2] - 1f)) * hsl[1];
        float m = hsl[2] - c / 2f;
        float x = c * (1f - Math.abs(hsl[0] / 60f % 2f - 1f));
        int sector = (int) hsl[0] / 60;
        float r = sector == 0 || sector >= 5 ? c : sector == 1 || sector == 4 ? x : 0f;
        float g = sector == 1 || sector == 2 ? c : sector == 0 || sector == 3 ? x : 0f;
        float b = sector == 3 || sector == 4 ? c : sector == 2 || sector >= 5 ? x : 0f;
        return Color.rgb(channel(r + m), channel(g + m), channel(b + m));
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value * 255f)));
    }
}
