package unnamed;

import java.util.Iterator;

/** Stand-in for Kotlin's IntProgression: first..last by step. */
public final class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new RangeIterator(first, last, step);
    }
}
