package unnamed;

/** Stand-in for a Kotlin Sequence/Flow source that TransformingFlow wraps. */
public interface FlowSource {
}
