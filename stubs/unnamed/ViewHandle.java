package unnamed;

/** Stand-in for the view handle that FrameListener receives. */
public interface ViewHandle {
}
