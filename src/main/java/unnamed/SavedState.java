/*
 * Saved view state that adds a position and an enabled flag after the superclass state when it is
 * parceled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(2);
    public boolean enabled;
    public int position;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Fields are read in the same order writeToParcel writes them: position first, then the
        // flag as an int where any nonzero value means true.
        this.position = parcel.readInt();
        this.enabled = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
