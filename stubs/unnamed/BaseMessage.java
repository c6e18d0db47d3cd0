package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for protobuf-lite's GeneratedMessageLite: default instances and the dynamic method. */
public abstract class BaseMessage {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, Object instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, BaseMessage argument);
}
