/*
 * Runnable that carries a CallkitIncomingActivity and a kind code, and when run calls one of two
 * static methods on that activity: a for kind 0, b for any other value.
 */
package unnamed;

import com.hiennv.flutter_callkit_incoming.CallkitIncomingActivity;

public final class ActivityTask implements Runnable {
   public final int kind;
   public final CallkitIncomingActivity activity;

   public ActivityTask(CallkitIncomingActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      CallkitIncomingActivity activity = this.activity;
      switch(kind) {
         case 0:
            CallkitIncomingActivity.a(activity);
            break;
         default:
            CallkitIncomingActivity.b(activity);
         }

   }
}
