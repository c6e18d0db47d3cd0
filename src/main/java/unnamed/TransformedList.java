/*
 * List view over a backing list whose elements come out mapped through the transformer by the list
 * iterator; size, emptiness and range removal go straight to the backing list, so removals write
 * through to it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList<A, B> extends AbstractSequentialList<B> implements Serializable {
   public final List<A> backingList;
   public final Transformer transformer;

   public TransformedList(List<A> list, Transformer transformer) {
      // getClass() throws NullPointerException for a null list, so a null list fails here rather
      // than later.
      list.getClass();
      this.backingList = list;
      this.transformer = transformer;
   }

   @Override
   public boolean isEmpty() {
      return this.backingList.isEmpty();
   }

   @Override
   public ListIterator<B> listIterator(int index) {
      // AbstractSequentialList serves indexed access such as get(i) through this method, so each
      // such call walks a new iterator from that index.
      return new MappedListIterator(this, this.backingList.listIterator(index), 1);
   }

   @Override
   public void removeRange(int fromIndex, int toIndex) {
      this.backingList.subList(fromIndex, toIndex).clear();
   }

   @Override
   public int size() {
      return this.backingList.size();
   }
}
