package unnamed;

/** Stand-in for mobile_scanner's start parameters. */
public class TextureInfo {
    public long textureId;
    public double width, height;
    public int naturalDeviceOrientation, sensorOrientation, currentTorchState, numberOfCameras, cameraDirection;
    public boolean handlesCropAndRotation;
}
