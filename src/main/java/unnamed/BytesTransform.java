/*
 * Picks its result by kind. Kind 8 serializes a message state store to its policy JSON, kind 13
 * maps an AudioDeviceInfo type code to a short name, and every other kind returns Unit without
 * reading its argument.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Small one-argument functions: 8 serializes a head policy store, 13 names an audio device type, 14 ignores a readiness value. */
public final class BytesTransform implements Function1<Object, Object> {
    public final int kind;

    public BytesTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 8:
                return HologramHeadManager.serializePolicy((MessageStateStore) value);
            case 13:
                // Accepts any Number and narrows it to int before the lookup.
                return deviceTypeName(((Number) value).intValue());
            default:
                return Unit.INSTANCE;
        }
    }

    static String deviceTypeName(int type) {
        switch (type) {
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE: return "earpiece";
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER: return "speaker";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET: return "wired-headset";
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES: return "wired-headphones";
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO: return "bt-sco";
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP: return "bt-a2dp";
            case AudioDeviceInfo.TYPE_USB_HEADSET: return "usb-headset";
            case AudioDeviceInfo.TYPE_BLE_HEADSET: return "ble-headset";
            case AudioDeviceInfo.TYPE_HEARING_AID: return "hearing-aid";
            // A type code not listed above keeps its number, so a code of 99 becomes "type-99" and
            // an unknown device still shows up with its own name.
            default: return "type-" + type;
        }
    }
}
