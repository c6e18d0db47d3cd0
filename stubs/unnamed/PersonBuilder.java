package unnamed;

import androidx.core.graphics.drawable.IconCompat;

/** Stand-in for androidx.core's Person.Builder: the fields the app sets. */
public final class PersonBuilder {
    public CharSequence name;
    public IconCompat icon;
    public String key;
    public boolean important;

    public Person build() {
        return new Person(this);
    }
}
