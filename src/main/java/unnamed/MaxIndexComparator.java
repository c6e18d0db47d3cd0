/*
 * Compares two groups by looking up each item code's position in Table.order and keeping the
 * largest position per group. The result is the comparison of those two maxima.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

// Orders groups by the largest position that any of their items' codes has in Table.order.
public final class MaxIndexComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        Group first = (Group) left;
        Group second = (Group) right;
        Iterator iterator = first.items.iterator();
        int result = 0;
        if (iterator.hasNext()) {
            // The first item seeds the running maximum, and a later index replaces it only when
            // strictly larger.
            Integer numMax1 = Table.order.indexOf(new CodeKey(((Item) iterator.next()).code));
            while (iterator.hasNext()) {
                Integer nextIndex = Table.order.indexOf(new CodeKey(((Item) iterator.next()).code));
                if (numMax1.compareTo(nextIndex) < 0) {
                    numMax1 = nextIndex;
                }
            }
            Iterator iterator2 = second.items.iterator();
            if (iterator2.hasNext()) {
                Integer numMax2 = Table.order.indexOf(new CodeKey(((Item) iterator2.next()).code));
                while (iterator2.hasNext()) {
                    Integer nextIndex2 = Table.order.indexOf(new CodeKey(((Item) iterator2.next()).code));
                    if (numMax2.compareTo(nextIndex2) < 0) {
                        numMax2 = nextIndex2;
                    }
                }
                // With maxima 5 and 3 this returns a positive value, so the first group sorts
                // after the second.
                result = numMax1.compareTo(numMax2);
            } else {
                // An empty second group is logged, and the result stays 0, so the groups compare
                // as equal.
                LogUtil.onEmpty();
            }
        } else {
            // An empty first group is logged, the second group is never scanned, and the result
            // stays 0.
            LogUtil.onEmpty();
        }
        return result;
    }
}
