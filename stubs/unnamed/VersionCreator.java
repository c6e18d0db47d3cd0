package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Media3's numbered Parcelable.Creator; kind 20 makes Version. */
public final class VersionCreator implements Parcelable.Creator<Version> {
    public VersionCreator(int kind) {
    }

    @Override
    public Version createFromParcel(Parcel parcel) {
        return new Version(parcel);
    }

    @Override
    public Version[] newArray(int size) {
        return new Version[size];
    }
}
