/*
 * Comparable, Parcelable triple of major, minor and patch numbers; every comparison, hash, string
 * form and parcel uses the three in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Version implements Comparable, Parcelable {
    public static final Parcelable.Creator<Version> CREATOR = new VersionCreator(20);
    public final int major;
    public final int minor;
    public final int patch;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        // Fields compare in order with the first difference deciding: 1.2.3 against 1.3.0 gives -1
        // from minor.
        int i = this.major - version.major;
        if (i == 0) {
            i = this.minor - version.minor;
            if (i == 0) {
                return this.patch - version.patch;
            }
        }
        return i;
    }

    static {
        MediaUtil.intToStringMaxRadix(0);
        MediaUtil.intToStringMaxRadix(1);
        MediaUtil.intToStringMaxRadix(2);
    }

    /**
     * The no-argument form gives -1.-1.-1, which toString prints as "-1.-1.-1".
     */
    public Version() {
        this.major = -1;
        this.minor = -1;
        this.patch = -1;
    }

    /**
     * Reads must follow writeToParcel's order of major, minor, patch, or the fields come back
     * swapped.
     */
    public Version(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other class returns false.
        if (obj == null || Version.class != obj.getClass()) {
            return false;
        }
        Version version = (Version) obj;
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For 1.2.3: (1*31+2)*31+3 = 1026.
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public final int describeContents() {
        // 0 means no special contents such as file descriptors are flattened.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }
}
