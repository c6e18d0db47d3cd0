package unnamed;

/** Stand-in for Flutter's MethodChannel.Result: the reply to one method call. */
public interface FlutterResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
