package unnamed;

import java.util.ArrayDeque;

/** Stand-in for a library event pipeline: a queue drained while its state allows. */
public class Pipeline {
    public final ArrayDeque<Event> queue = new ArrayDeque<>();
    public int state;

    public void drain() {
        queue.clear();
    }
}
