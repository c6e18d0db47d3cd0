package unnamed;

/** Stand-in for the class whose suspend load() a SuspendContinuation resumes. */
public interface AsyncLoader {
    Object load(long position, Object request, ContinuationBase continuation);
}
