package unnamed;

/** Stand-in for a library call-info callback. */
public interface CallInfoCallback {
    void onResult(CallInfoResult result);
}
