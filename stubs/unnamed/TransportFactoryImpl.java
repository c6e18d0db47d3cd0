package unnamed;

import java.util.Set;

/** Stand-in for Firebase datatransport's TransportFactory for one destination. */
public final class TransportFactoryImpl {
    public TransportFactoryImpl(Set encodings, ContextBuilder context, TransportRuntime runtime, int kind) {}
}
