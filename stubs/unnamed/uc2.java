package unnamed;

/** Flutter's MethodCall under its minified name. */
public class uc2 {
}
