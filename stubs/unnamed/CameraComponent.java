package unnamed;

/** Stand-in for CameraX camera-pipe's app component. */
public class CameraComponent {
}
