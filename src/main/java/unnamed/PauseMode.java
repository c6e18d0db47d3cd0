package unnamed;

public enum PauseMode {
   NONE,
   PAUSE,
   PAUSE_RESUME;

   /**
    * Built from values(), so entries follow declaration order.
    */
   private static final my0 $ENTRIES = new ny0(values());
}
