package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/** Stand-in for androidx's AbsSavedState: the platform class with the same constructors. */
public abstract class ParcelableState extends AbsSavedState {
    public ParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public ParcelableState(Parcelable superState) {
        super(superState);
    }
}
