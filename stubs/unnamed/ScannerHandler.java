package unnamed;

/** Stand-in for mobile_scanner's handler: the result waiting for a scan. */
public class ScannerHandler {
    public ResultSink pendingResult;
}
