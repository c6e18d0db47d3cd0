package unnamed;

import java.util.AbstractList;

/** Stand-in for Guava's ImmutableList: its backing-array view and sub lists. */
public abstract class ImmutableList extends AbstractList {
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public boolean isPartialView() {
        return false;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // Always wraps, where Guava returns this list, an empty list or a single-item list for
        // those lengths.
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }

    public static RegularImmutableList asImmutableList(Object[] elements, int length) {
        return new RegularImmutableList(elements, length);
    }
}
