/*
 * Scheduled future over a value that is already available: getDelay is always zero, and compareTo
 * returns -1 whatever it is compared with.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends ImmediateFutureBase implements ScheduledFuture {
   @Override
   public final int compareTo(Object other) {
      return -1;
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return 0L;
   }

   public ImmediateScheduledFuture(Object value, int mode) {
      super(value, mode);
   }
}
