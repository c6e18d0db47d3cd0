package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/** Kotlin's list builder for the call audio features to undo; its iterator is FeatureListIterator. */
public final class AudioFeatures extends ArrayList<Object> {
    public AudioFeatures(Object unused) {
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new FeatureListIterator(super.listIterator(index));
    }
}
