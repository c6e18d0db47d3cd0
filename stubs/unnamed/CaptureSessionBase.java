package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;

/** Stand-in for CameraX camera-pipe's AndroidCameraCaptureSession wrapper. */
public class CaptureSessionBase {
    public final CameraCaptureSession captureSession;

    public CaptureSessionBase(CameraDeviceWrapper device, CameraCaptureSession session, SessionCallback callback, Handler handler) {
        this.captureSession = session;
    }

    public Object getCapability(ClassKey key) {
        return key.equals(ClassKeys.of(CameraCaptureSession.class)) ? captureSession : null;
    }
}
