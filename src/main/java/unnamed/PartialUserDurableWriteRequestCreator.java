/*
 * Rebuilds a Parcelable that carries no state: createFromParcel reads and discards one int so the
 * parcel moves past it, and always returns the shared EmptyHolder.INSTANCE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PartialUserDurableWriteRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return EmptyHolder.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmptyHolder[size];
    }
}
