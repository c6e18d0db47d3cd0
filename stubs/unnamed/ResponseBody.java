package unnamed;

/** Stand-in for OkHttp's ResponseBody. */
public interface ResponseBody {
}
