package unnamed;

/** Stand-in for Guava's empty list iterator. */
public final class ItemLists {
    public static final ItemIterator EMPTY_ITERATOR = new ItemIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new java.util.NoSuchElementException();
        }
    };
}
