/*
 * Declares one shared Symbol constant, NO_OWNER, created once at class load.
 */
package unnamed;

public abstract class LockOwners {
   public static final Symbol NO_OWNER = new Symbol("NO_OWNER", 6, false);
}
