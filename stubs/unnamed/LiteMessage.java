package unnamed;

/** GeneratedMessageLite under the name some messages use. */
public abstract class LiteMessage extends BaseMessage {
    public static void registerDefaultInstance(Class<?> type, Object instance) {
        registerDefault(type, instance);
    }

    public abstract Object dynamicMethod(int method, LiteMessage argument);

    @Override
    public Object dynamicMethod(int method, BaseMessage argument) {
        return dynamicMethod(method, (LiteMessage) argument);
    }
}
