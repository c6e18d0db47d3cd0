package unnamed;

/** Stand-in for Kotlin's KCallable as a callable reference reflects to it. */
public interface FutureView {
}
