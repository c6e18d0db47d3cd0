package unnamed;

/** Stand-in for the record plugin's recorder listener: reports errors to its sink. */
public class ErrorCallbackHolder {
    public ResultSink sink;
    public ResultHolder2 stateHolder;

    public void onError(Exception e) {
        if (sink != null) sink.error("-1", e.getMessage(), e);
    }
}
