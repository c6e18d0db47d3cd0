package unnamed;

/** Flutter's MethodCall under the name some handlers use; the same call as ChannelCall. */
public final class MethodCall extends ChannelCall {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }
}
