package unnamed;

/** Stand-in for kotlinx.coroutines' recoverResult: the state is passed on as the result. */
public final class ResultUtil {
    public static Object recover(Object state) {
        return state;
    }
}
