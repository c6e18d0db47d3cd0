package unnamed;

/** Stand-in for Guava's RegularImmutableList: the first size elements of an array. */
public class RegularImmutableList extends ImmutableList {
    public final transient Object[] array;
    public final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        return array[Preconditions.checkElementIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return size;
    }
}
