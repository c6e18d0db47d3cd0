package unnamed;

/** Stand-in for CameraX's CameraSelector of available cameras. */
public class ServiceDescriptor {
}
