/*
 * Relays data-set change and invalidation callbacks to one target chosen by kind: kind 0 flags a
 * DataAdapter's data valid or invalid and passes the notification on, while any other kind
 * re-shows a ListPopup on change and dismisses it on invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DataSetBridge extends DataSetObserver {
   public final int kind;
   public final Object target;

   /**
    * Kind 0 requires a DataAdapter target; any other kind requires a ListPopup, or the callbacks throw
    * ClassCastException.
    */
   public DataSetBridge(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged() {
      switch(this.kind) {
      case 0:
         DataAdapter adapter = (DataAdapter)this.target;
         adapter.dataValid = true;
         adapter.notifyDataSetChanged();
         return;
      default:
         ListPopup popup = (ListPopup)this.target;
         // The popup is re-shown only while its window is already showing, so a change never opens
         // a hidden popup.
         if(popup.window.isShowing()) {
            popup.show();
         }

      }
   }

   @Override
   public final void onInvalidated() {
      switch(this.kind) {
      case 0:
         DataAdapter adapter = (DataAdapter)this.target;
         adapter.dataValid = false;
         adapter.notifyDataSetInvalidated();
         return;
      default:
         ((ListPopup)this.target).dismiss();
      }
   }
}
