package unnamed;

/** Flutter's MethodChannel.Result under the name some bundled parts use. */
public interface Result extends FlutterResult {
}
