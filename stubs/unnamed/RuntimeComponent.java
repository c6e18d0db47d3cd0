package unnamed;

import java.util.function.Supplier;

/** Stand-in for Firebase datatransport's runtime component: provides the runtime. */
public final class RuntimeComponent {
    public final Supplier<Object> runtimeProvider;

    public RuntimeComponent(Supplier<Object> runtimeProvider) {
        this.runtimeProvider = runtimeProvider;
    }
}
