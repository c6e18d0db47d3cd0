/*
 * Implements BinderInterface by returning its binder field, which stays null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
