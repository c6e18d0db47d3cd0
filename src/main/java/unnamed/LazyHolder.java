/*
 * Holds a message value and its byte form. Either is filled on demand under the object's lock,
 * with a volatile double check, and equals compares holders by whichever form both sides can
 * supply.
 */
package unnamed;

public class LazyHolder
{
  public volatile MessageValue value;
  public volatile ByteSequence resolved;
  
  /**
   * Stores def only while value is still null, pairing it with an empty resolved form. It returns
   * whatever value is held, which may be one another thread set first.
   */
  public final MessageValue getOrSet(MessageValue def)
  {
    if (value == null)
    {
      synchronized (this)
      {
        if (value == null)
        {
          try
          {
            // Never taken; lets the handler for the checked exception compile
            if (false)
            {
              throw (InvalidDataException) null;
            }
            value = def;
            resolved = ByteSequence.EMPTY;
          }
          catch (InvalidDataException ignored)
          {
            value = def;
            resolved = ByteSequence.EMPTY;
          }
        }
      }
    }
    return value;
  }
  
  /**
   * Converts value to bytes once and caches the result. With no value the cached form is
   * ByteSequence.EMPTY.
   */
  public final ByteSequence resolve()
  {
    if (resolved != null) return resolved;
    synchronized (this)
    {
      if (resolved != null) return resolved;
      if (value == null)
      {
        resolved = ByteSequence.EMPTY;
      }
      else
      {
        resolved = ((AbstractMessageValue) value).toByteSequence();
      }
    }
    return resolved;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (this == o) return true;
    if (!(o instanceof LazyHolder)) return false;
    LazyHolder other = (LazyHolder) o;
    final MessageView v1 = this.value;
    final MessageView v2 = other.value;
    if (v1 == null && v2 == null)
    {
      ByteSequence res1 = resolve();
      ByteSequence res2 = other.resolve();
      return res1.equals(res2);
    }
    else if (v1 != null && v2 != null)
    {
      return v1.equals(v2);
    }
    else if (v1 != null)
    {
      MessageValue res2 = other.getOrSet(v1.defaultInstance());
      return v1.equals(res2);
    }
    else
    {
      MessageValue res1 = getOrSet(v2.defaultInstance());
      return res1.equals(v2);
    }
  }
  
  /**
   * A constant hash stays consistent with equals whichever form each holder has filled.
   */
  @Override
  public final int hashCode() { return 1; }
}
