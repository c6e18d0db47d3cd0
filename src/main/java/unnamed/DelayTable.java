package unnamed;

/** Delays after a resume or focus gain at which the Flutter view's insets are checked again. */
public final class DelayTable {
    public static final long[] DELAYS_MS = {16L, 150L, 400L, 1000L};
    public static final long[] delays = DELAYS_MS;

    private DelayTable() {}

    /** The SDK extension level for an SDK (API 30+), as androidx.core's BuildCompat reads it. */
    public static int extensionVersion(int sdk) {
        return android.os.ext.SdkExtensions.getExtensionVersion(sdk);
    }
}
