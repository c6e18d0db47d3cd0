package unnamed;

/** A minified Flutter result: the Dart side's reply to one call. */
public abstract class dt implements FlutterResult {
}
