package unnamed;

/** The call-actions channel of the running engine, and a call action Dart has not yet taken. */
public final class CallActionState {
    public static volatile ChannelSink channel;
    public static volatile String pendingAction;
    public static volatile Object pendingArguments;
}
