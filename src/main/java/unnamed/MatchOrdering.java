package unnamed;

import java.util.Comparator;

/** Orders the item equal to {@code match} before the others when sign is 1, after when -1. */
public final class MatchOrdering implements Comparator<Object> {
    public final Object match;
    public final int sign;

    public MatchOrdering(Object match, int sign) {
        this.match = match;
        this.sign = sign;
    }

    @Override
    public int compare(Object a, Object b) {
        int rankA = NullSafeEquals.areEqual(a, match) ? 0 : 1;
        int rankB = NullSafeEquals.areEqual(b, match) ? 0 : 1;
        return sign * Integer.compare(rankA, rankB);
    }
}
