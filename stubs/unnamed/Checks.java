package unnamed;

/** Stand-in for the bundled libraries' precondition checks. */
public class Checks {
    public static void checkState(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }

    public static void checkArgument(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static void checkArgumentWithValue(long value, String template, boolean ok) {
        if (!ok) throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
    }

    public static void checkArgument(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
