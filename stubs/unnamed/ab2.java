package unnamed;

/** Flutter's MethodCallHandler under its minified name. */
public interface ab2 {
    void onMethodCall(uc2 call, bd2 result);
}
