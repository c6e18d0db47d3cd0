package unnamed;

/** Stand-in for CameraX camera-pipe's use-case usage update. */
public class UsageUpdate {
}
