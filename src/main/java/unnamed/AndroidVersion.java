/*
 * Runs version-dependent setup once when the class loads, and answers whether the device runs
 * Tiramisu or later, counting preview builds whose codename sorts at or after it.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

/**
 * Android version checks.
 */
public abstract class AndroidVersion {
  static {
    // On R and later all four gates below hold, so DelayTable.extensionVersion is called with R,
    // S, TIRAMISU and 1000000 in that order; below R none of them is called.
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= Build.VERSION_CODES.R) {
      DelayTable.extensionVersion(Build.VERSION_CODES.R);
    }
    if (sdkInt >= Build.VERSION_CODES.R) {
      DelayTable.extensionVersion(Build.VERSION_CODES.S);
    }
    if (sdkInt >= Build.VERSION_CODES.R) {
      DelayTable.extensionVersion(Build.VERSION_CODES.TIRAMISU);
    }
    if (sdkInt >= Build.VERSION_CODES.R) {
      DelayTable.extensionVersion(1000000);
    }
  }

  public static final int UNSET = 0;

  /** Returns whether the device runs Tiramisu or a later version, including its previews. */
  public static final boolean isAtLeastTiramisu() {
    Integer baklavaLevel = 0;
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
      return true;
    }
    // Below Tiramisu, only an S_V2 or later build whose codename is not REL can still pass.
    if (sdkInt >= Build.VERSION_CODES.S_V2) {
      String codename = Build.VERSION.CODENAME;
      if (!"REL".equals(codename)) {
        Locale locale = Locale.ROOT;
        String upperCodename = codename.toUpperCase(locale);
        Integer codenameLevel = upperCodename.equals("BAKLAVA") ? baklavaLevel : null;
        String upperTarget = "Tiramisu".toUpperCase(locale);
        // Uppercased "Tiramisu" never equals BAKLAVA, so targetLevel is always null here and the
        // first branch below is never taken.
        Integer targetLevel = upperTarget.equals("BAKLAVA") ? baklavaLevel : null;
        if (codenameLevel != null && targetLevel != null) {
          if (codenameLevel.intValue() >= targetLevel.intValue()) {
            return true;
          }
        } else if (codenameLevel == null && targetLevel == null) {
          // Any codename other than BAKLAVA is compared as text against TIRAMISU: TIRAMISU itself
          // or UPSIDEDOWNCAKE returns true, while one sorting earlier falls through to false.
          if (codename.toUpperCase(locale).compareTo("Tiramisu".toUpperCase(locale)) >= 0) {
            return true;
          }
        } else if (codenameLevel != null) {
          // A BAKLAVA codename gets level 0 while the target has none, and that counts as newer.
          return true;
        }
      }
    }
    return false;
  }

}
