/*
 * Chooses capture-intent overrides for camera requests from device quirks. The constructor checks
 * the ComponentList once and caches two flags. map then reads only those flags and the request's
 * template type, and returns either a single CONTROL_CAPTURE_INTENT entry or
 * EmptyEntries.INSTANCE.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class QuirkCaptureResultMapper implements CaptureResultMapper {
    public final boolean hasPreviewQuirk;
    public final boolean hasSnapshotQuirk;

    public QuirkCaptureResultMapper(ComponentList componentList) {
        // A null component list fails here before any quirk lookup.
        componentList.getClass();
        ArrayList list = componentList.getComponents(CaptureIntentPreviewQuirk.class);
        int size = list.size();
        boolean hasPreviewQuirk = false;
        int i = 0;
        // Stops at the first quirk whose a() returns true. An empty list, or a list where a() is
        // false for every quirk, leaves the flag false.
        while (i < size) {
            Object quirk = list.get(i);
            i++;
            if (((CaptureIntentPreviewQuirk) quirk).a()) {
                hasPreviewQuirk = true;
                break;
            }
        }
        this.hasPreviewQuirk = hasPreviewQuirk;
        // For this quirk, being present is enough; no method on it is called.
        this.hasSnapshotQuirk =
                componentList.hasComponent(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    @Override
    public final Map map(CaptureConfig captureConfig) {
        // The record template gets the preview capture intent, but only when the preview quirk
        // applies.
        if (captureConfig != null
                && captureConfig.templateType == CameraDevice.TEMPLATE_RECORD
                && this.hasPreviewQuirk) {
            return Collections.singletonMap(
                    CaptureRequest.CONTROL_CAPTURE_INTENT,
                    Integer.valueOf(
                            CameraCharacteristics.CONTROL_CAPTURE_INTENT_PREVIEW));
        }
        // The video snapshot template gets the still-capture intent, but only when the snapshot quirk is
        // present.
        if (captureConfig != null
                && captureConfig.templateType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT
                && this.hasSnapshotQuirk) {
            return Collections.singletonMap(
                    CaptureRequest.CONTROL_CAPTURE_INTENT,
                    Integer.valueOf(
                            CameraCharacteristics.CONTROL_CAPTURE_INTENT_STILL_CAPTURE));
        }
        // A null config, any other template, or a template whose quirk is absent all return the
        // shared empty result.
        return EmptyEntries.INSTANCE;
    }
}
