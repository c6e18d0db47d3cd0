package unnamed;

/** Stand-in for the bundled libraries' Assertions: the same checks as Checks. */
public final class Assertions extends Checks {

    public static void checkArgument(boolean ok, String template, Object value) {
        if (!ok) throw new IllegalArgumentException(String.format(template, value));
    }
}
