package unnamed;

import android.os.IInterface;

/** Stand-in for an AIDL service interface. */
public interface BinderInterface extends IInterface {
}
