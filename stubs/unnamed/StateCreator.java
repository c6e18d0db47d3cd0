package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ClassLoaderCreator of SavedState (kind 2). */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
