/*
 * Scoped coroutine whose completion and resumption both go through one atomic decision field,
 * which picks between dispatching the result now and only marking the field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableResume extends ScopedCoroutine {
   public static final AtomicIntegerFieldUpdater _decision$volatile$FU;
   private volatile int _decision$volatile;

   @Override
   public final void onCompleted(Object state) {
      this.onResumed(state);
   }

   @Override
   public final void onResumed(Object state) {
      // The loop reads the decision field. A value of 0 is swapped to 2 and the method returns
      // without dispatching. A value of 1 dispatches the recovered state to the intercepted
      // continuation through resumeCancellable. Any other value fails with "Already resumed". A
      // failed compareAndSet means the field changed since the read, so the loop reads it again.
      while(true) {
         AtomicIntegerFieldUpdater updater = _decision$volatile$FU;
         int decision = updater.get(this);
         if (decision != 0) {
            if (decision == 1) {
               DispatchUtil.resumeCancellable(ContinuationUtil.intercepted(this.continuation), ResultUtil.recover(state));
            } else {
               Logger2.fail("Already resumed");
            }

            return;
         }

         if (updater.compareAndSet(this, 0, 2)) {
            return;
         }
      }
   }

   static {
      _decision$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(CancellableResume.class, "_decision$volatile");
   }

   public CancellableResume(TaskContext context, TaskContinuation continuation) {
      super(context, continuation);
   }
}
