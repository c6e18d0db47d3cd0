/*
 * Presents size elements of another ImmutableList, starting at offset, as a list of their own.
 * Indexes are shifted by offset into the delegate, and the internal array bounds are given
 * relative to the delegate's own start, so the view still points into the delegate's array.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList
{
    public final ImmutableList delegate;
    public final transient int offset;
    public final transient int size;

    public ImmutableSubList(ImmutableList delegate, int offset, int size)
    {
        this.delegate = delegate;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object[] internalArray()
    {
        return delegate.internalArray();
    }

    @Override
    public final int internalArrayEnd()
    {
        // A delegate starting at 2, with offset 3 and size 4, gives the array range from 5 up to
        // 9.
        return delegate.internalArrayStart() + this.offset + this.size;
    }

    @Override
    public final int internalArrayStart()
    {
        return delegate.internalArrayStart() + this.offset;
    }

    @Override
    public final boolean isPartialView()
    {
        // Always true, since this list covers only part of the delegate's array.
        return true;
    }

    @Override
    public final int size()
    {
        return this.size;
    }

    @Override
    public final Object get(int index)
    {
        // The index is checked against this view's size, not the delegate's, so only 0 to size-1
        // pass.
        Preconditions.checkElementIndex(index, this.size);
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final Iterator iterator()
    {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator()
    {
        return this.listIterator(0);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex)
    {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size);
        // Takes the sublist straight from the delegate with shifted indexes rather than wrapping
        // this view again.
        return this.delegate.subList(fromIndex + this.offset, toIndex + this.offset);
    }
}
