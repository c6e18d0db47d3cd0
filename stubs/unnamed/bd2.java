package unnamed;

/** Flutter's MethodChannel.Result under its minified name. */
public interface bd2 extends FlutterResult {
}
