/*
 * Records a suppressed throwable through Throwable.addSuppressed, unless the recorded SDK level is
 * below KITKAT, in which case the superclass handles it.
 */
package unnamed;

import android.os.Build;

public class ThrowableSuppressionStrategy extends SuppressionStrategy
{
    @Override
    public final void addSuppressed(Throwable original, Throwable suppressed)
    {
        Integer sdk = SdkVersion.sdkInt;
        // A null sdkInt counts as new enough, so the direct addSuppressed call is used.
        if (sdk != null && sdk < Build.VERSION_CODES.KITKAT)
        {
            super.addSuppressed(original, suppressed);
        }
        else
        {
            original.addSuppressed(suppressed);
        }
    }
}
