package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.core.graphics.drawable.IconCompat;

/** Stand-in for androidx.core's ShortcutInfoCompat as its builder fills it; handed on to ShortcutInfo. */
public final class ShortcutBuilder {
    public Context context;
    public String id;
    public CharSequence label;
    public CharSequence longLabel;
    public IconCompat icon;
    public Person[] persons;
    public boolean longLived;
    public LocusId locusId;
    public Intent[] intents;

    /**
     * Only these fields reach ShortcutInfo; androidx also passes on activity, categories, rank and
     * extras.
     */
    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id).setShortLabel(label)
                .setIntents(intents).setLongLived(longLived);
        if (longLabel != null) builder.setLongLabel(longLabel);
        if (icon != null) builder.setIcon(icon.toIcon(context));
        if (locusId != null) builder.setLocusId(locusId.toLocusId());
        if (persons != null) {
            android.app.Person[] people = new android.app.Person[persons.length];
            for (int i = 0; i < persons.length; i++) people[i] = persons[i].toAndroidPerson();
            builder.setPersons(people);
        }
        return builder.build();
    }
}
