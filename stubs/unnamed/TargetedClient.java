package unnamed;

/** Stand-in for the CameraX class a TargetedClientBuilder config targets. */
public class TargetedClient {
}
