package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a library processor keeping its latest result. */
public class Processor {
    public final AtomicReference<Object> latestResult = new AtomicReference<>();
    public Object config;

    public Object compute(Input input, Object config, int flags) {
        return null;
    }
}
