package unnamed;

/** Stand-in for CameraX's DynamicRange. */
public class DynamicRange {
}
