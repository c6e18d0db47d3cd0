package unnamed;

/** Stand-in for an image loader's decode worker. */
public class DecodeWorker {
    public Object execute(Object input, ContinuationFrame continuation) {
        return null;
    }
}
