/*
 * Process-wide runtime that holds two clocks, an event scheduler and an event store, reached
 * through a lazily built component. initialize must run before getInstance, which otherwise
 * reports an error and returns null. createTransport then builds transport factories bound to this
 * runtime.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * Volatile so that the double-checked locking in initialize publishes a fully built component
     * to other threads.
     */
    public static volatile RuntimeComponent instance;
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final EventScheduler scheduler;
    public final EventStoreHandle store;

    public TransportRuntime(TimeSource eventClock, TimeSource uptimeClock, EventScheduler scheduler, EventStoreHandle store, InitializationScheduler initializationScheduler) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.store = store;
        ((Executor) initializationScheduler.executor).execute(new StartupTask(initializationScheduler, 18));
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent component = instance;
        if (component != null) {
            return (TransportRuntime) component.runtimeProvider.get();
        }
        Logger2.reportError("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // Only the first call builds the component; later calls do nothing, even when given
        // another context.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    RuntimeComponentBuilder builder = new RuntimeComponentBuilder();
                    builder.context = context;
                    instance = builder.build();
                }
            }
        }
    }

    public final TransportFactoryImpl createTransport(EncodedDestination destination) {
        Set encodings;
        if (destination instanceof EncodedDestination) {
            encodings = Collections.unmodifiableSet(EncodedDestination.SUPPORTED_ENCODINGS);
        } else {
            encodings = Collections.singleton(new EncodingName("proto"));
        }
        ContextBuilder builder = TransportContextFactory.builder();
        builder.backendName = "cct";
        // The destination's target and suffix are joined into the extras bytes as UTF-8, with a
        // missing suffix treated as an empty string.
        builder.extras = ConfigUtils.concat("1$", destination.target, "\\", destination.suffix != null ? destination.suffix : "").getBytes(Charset.forName("UTF-8"));
        return new TransportFactoryImpl(encodings, builder.build(), this, 18);
    }
}
