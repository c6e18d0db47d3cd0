/*
 * Abstract Comparator base; reversedComparator wraps this instance in a new ReverseComparator on
 * each call.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
    public ComparatorBase() {
    }

    public ComparatorBase reversedComparator() {
        return new ReverseComparator(this);
    }

    public ComparatorBase(int i) {
    }
}
