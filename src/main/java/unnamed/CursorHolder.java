/*
 * Groups a cursor with an index and a count in final fields set once by the constructor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
   public final Cursor cursor;
   public final int count;
   public final int index;

   public CursorHolder(int index, int count, Cursor cursor) {
      this.index = index;
      this.count = count;
      this.cursor = cursor;
   }
}
