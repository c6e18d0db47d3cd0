package unnamed;

import android.database.DataSetObserver;

public final class DataSetBridge extends DataSetObserver {
   public final int kind;
   public final Object target;

   /**
    * Kind 0 requires an em3 target; any other kind requires a k22, or the callbacks throw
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
         em3 adapter = (em3)this.target;
         adapter.X = true;
         adapter.notifyDataSetChanged();
         return;
      default:
         k22 popup = (k22)this.target;
         // The popup is refreshed only while it is showing.
         if(popup.E0.isShowing()) {
            popup.e();
         }

      }
   }

   @Override
   public final void onInvalidated() {
      switch(this.kind) {
      case 0:
         em3 adapter = (em3)this.target;
         adapter.X = false;
         adapter.notifyDataSetInvalidated();
         return;
      default:
         ((k22)this.target).dismiss();
      }
   }
}
