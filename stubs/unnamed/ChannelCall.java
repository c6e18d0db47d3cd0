package unnamed;

import java.util.Map;

/** Stand-in for Flutter's MethodCall: a method name and its decoded arguments. */
public class ChannelCall {
    public final String method;
    public final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument of a map argument; null when absent. */
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            @SuppressWarnings("unchecked")
            T value = (T) ((Map<?, ?>) arguments).get(key);
            return value;
        }
        if (arguments == null) {
            return null;
        }
        throw new ClassCastException();
    }
}
