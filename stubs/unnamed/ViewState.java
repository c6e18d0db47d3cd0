package unnamed;

/** Stand-in for the view state that FrameListener receives. */
public interface ViewState {
}
