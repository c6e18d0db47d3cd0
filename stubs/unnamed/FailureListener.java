package unnamed;

/** Stand-in for a task's failure listener. */
public interface FailureListener {
    void onFailure(Exception exception);
}
