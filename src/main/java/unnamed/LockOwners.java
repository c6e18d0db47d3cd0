package unnamed;

public abstract class LockOwners {
   /**
    * One shared NO_OWNER instance, created when the class loads.
    */
   public static final nb1 NO_OWNER = new nb1("NO_OWNER", 6, false);
}
