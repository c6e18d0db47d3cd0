/*
 * Packs a list of items and a millisecond timestamp into one parcel-marshalled byte array. Each
 * item is turned into a Bundle by IndexedFunction(23), and the bundles are stored under key "c"
 * with the timestamp under "d" in a single outer Bundle, which is then written to a Parcel and
 * marshalled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

public final class BundleCodec {
    public static byte[] serializeBundles(long timestampMs, ItemList bundles) {
        IndexedFunction transform = new IndexedFunction(23);
        ArrayList serializedBundles = new ArrayList(bundles.size());
        int index = 0;
        int length = bundles.size();
        while (index < length) {
            // The cast throws ClassCastException if the transform returns anything other than a
            // Bundle.
            serializedBundles.add((Bundle) transform.apply(bundles.get(index)));
            index++;
        }
        Bundle output = new Bundle();
        output.putParcelableArrayList("c", serializedBundles);
        output.putLong("d", timestampMs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(output);
        byte[] bytes = parcel.marshall();
        // The parcel goes back to the pool only after marshall has produced the byte array that is
        // returned.
        parcel.recycle();
        return bytes;
    }
}
