/*
 * Each instance exposes the shared EmptySet and EmptyMap singletons through final fields.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class EmptyCollections
{
  public final Set emptySet = EmptySet.INSTANCE;
  public final Map emptyMap = EmptyMap.INSTANCE;
  
  public EmptyCollections(int ignored) {}
  
  public EmptyCollections() { this(0); }
}
