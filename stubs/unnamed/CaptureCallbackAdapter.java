package unnamed;

/** Stand-in for a CameraX capture callback adapter: the object it wraps. */
public class CaptureCallbackAdapter {
    public Object target;
}
