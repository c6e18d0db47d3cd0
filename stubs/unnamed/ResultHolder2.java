package unnamed;

/** Stand-in for the record plugin's state stream: sends each state value to its sink. */
public class ResultHolder2 {
    public ResultSink sink;

    public void setState(RecordState state) {
        if (sink != null) sink.success(state.value());
    }
}
