package unnamed;

/** Stand-in for Guava's CollectPreconditions entry check. */
public final class EntryChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null || value == null) throw new NullPointerException("null key or value: " + key + "=" + value);
    }
}
