package unnamed;

import android.content.Context;

/** Stand-in for CameraX camera-pipe's CameraAppComponent builder. */
public class CameraFactoryBuilder {
    public Context context;
    public CameraComponent cameraComponent;
    public CameraPipe cameraPipe;
    public CameraSettings cameraSettings;
    public CameraDependencies cameraDependencies;
    public CameraExecutors cameraExecutors;

    public Object request;
}
