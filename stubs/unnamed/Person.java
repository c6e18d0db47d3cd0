package unnamed;

import androidx.core.graphics.drawable.IconCompat;

/** Stand-in for androidx.core's Person, handed on to the platform Person. */
public final class Person {
    public final CharSequence name;
    public final IconCompat icon;
    public final String key;
    public final boolean important;

    public Person(PersonBuilder builder) {
        name = builder.name;
        icon = builder.icon;
        key = builder.key;
        important = builder.important;
    }

    /**
     * Uri and bot are not carried over, unlike androidx's Person.
     */
    public android.app.Person toAndroidPerson() {
        return new android.app.Person.Builder().setName(name).setIcon(icon != null ? icon.toIcon(null) : null)
                .setKey(key).setImportant(important).build();
    }
}
