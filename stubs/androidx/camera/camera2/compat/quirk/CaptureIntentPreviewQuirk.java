package androidx.camera.camera2.compat.quirk;

/** Stand-in for CameraX's CaptureIntentPreviewQuirk. */
public interface CaptureIntentPreviewQuirk extends unnamed.Component {
    boolean a();
}
