package unnamed;

import java.util.ArrayList;

/** Stand-in for protobuf-lite's ProtobufArrayList: a list over an ArrayList. */
public final class ArrayMessageList extends BaseMessageList {
    public static final ArrayMessageList EMPTY = new ArrayMessageList(new ArrayList<>(0), false);
    private final ArrayList<Object> items;

    public ArrayMessageList(ArrayList<Object> items, boolean mutable) {
        this.items = items;
        this.mutable = mutable;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object set(int index, Object element) {
        if (!mutable) throw new UnsupportedOperationException();
        return items.set(index, element);
    }

    /**
     * A capacity below size is widened here; protobuf-lite throws IllegalArgumentException.
     */
    @Override
    public MessageList copyWithCapacity(int capacity) {
        ArrayList<Object> copy = new ArrayList<>(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new ArrayMessageList(copy, true);
    }
}
