package unnamed;

/** Stand-in for the state a ResumableCall keeps across a suspension. */
public interface FrameState {
}
