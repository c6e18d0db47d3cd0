/*
 * Retry policy wrapper that asks its delegate for a decision and replaces it with STOP when the
 * planned delay would end at or past a total timeout; a timeout of 0 disables the limit.
 */
package unnamed;

public final class TimeoutInterceptor implements RetryPolicy {
   public final RetryPolicy delegate;
   public final long timeoutMillis;


   public TimeoutInterceptor(long timeoutMillis, RetryPolicy delegate) {
      boolean valid;
      if (timeoutMillis >= 0L) {
         valid = true;
      } else {
         valid = false;
      }

      // A negative timeout is rejected here.
      Checks.checkArgument("Timeout must be non-negative.", valid);
      this.timeoutMillis = timeoutMillis;
      this.delegate = delegate;
   }

   @Override
   public final long getTimeoutMillis() {
      return this.timeoutMillis;
   }

   @Override
   public final RetryDecision decide(RetryState state) {
      RetryDecision decision = this.delegate.decide(state);
      long timeout = this.timeoutMillis;
      // For example, timeout 1000, delay 300 and elapsed 800 give 800 < 700, which is false, so
      // STOP; elapsed 600 keeps the delegate's decision.
      return (timeout <= 0L || state.elapsedMillis < timeout - decision.delayMillis) ? decision : RetryDecision.STOP;
   }
}
