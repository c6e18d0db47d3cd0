/*
 * Wraps a constrained high-speed capture session in the common session base and keeps a typed
 * reference to it. getCapability can then hand that session back when asked for its class, and any
 * other key is answered by the base.
 */
package unnamed;

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

public final class HighSpeedSessionWrapper extends CaptureSessionBase {
    public final CameraConstrainedHighSpeedCaptureSession session;

    public HighSpeedSessionWrapper(
            final CameraDeviceWrapper parent,
            final CameraConstrainedHighSpeedCaptureSession session,
            final SessionCallback callback,
            final Handler cameraHandler
    ) {
        super(parent, session, callback, cameraHandler);
        this.session = session;
    }

    @Override
    public Object getCapability(final ClassKey capabilityClass) {
        if (capabilityClass.equals(ClassKeys.of(CameraConstrainedHighSpeedCaptureSession.class))) {
            return session;
        }
        return super.getCapability(capabilityClass);
    }
}
