/*
 * Three pause modes, with their entries list built once from values() at class load.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PauseMode {
   NONE,
   PAUSE,
   PAUSE_RESUME;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
