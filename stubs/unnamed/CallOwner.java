package unnamed;

/** Stand-in for the class whose suspend call() a ResumableCall resumes. */
public interface CallOwner {
    Object call(Object input, ContinuationFrame continuation);
}
