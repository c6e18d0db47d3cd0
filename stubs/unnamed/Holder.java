package unnamed;

/** Stand-in for the holder whose value a FrameCallback2 reads. */
public class Holder {
    public Object value;
}
