package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Stand-in for Kotlin's FilteringSequence; mode 2 keeps the items the predicate accepts. */
public final class FilteringSequence implements Iterable<Object> {
    public final int mode;
    public final Iterable<?> source;
    public final Function1 predicate;

    public FilteringSequence(int mode, Iterable<?> source, Function1 predicate) {
        this.mode = mode;
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        // Filters all items up front, unlike Kotlin's lazy FilteringSequence.
        ArrayList<Object> kept = new ArrayList<>();
        for (Object item : source) {
            if (Boolean.valueOf(mode == 2).equals(predicate.invoke(item))) kept.add(item);
        }
        return kept.iterator();
    }
}
