package androidx.camera.camera2.compat.quirk;

/** Stand-in for CameraX's ImageCaptureFailedForVideoSnapshotQuirk. */
public interface ImageCaptureFailedForVideoSnapshotQuirk extends unnamed.Component {
}
