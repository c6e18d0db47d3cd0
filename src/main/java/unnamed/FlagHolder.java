package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder
{
  /**
   * Process-wide flag shared by all callers, false until set.
   */
  public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
