package unnamed;

/** Stand-in for the bundled libraries' argument checks under another name. */
public final class ArgChecks {
    public static void checkArgument(String message, boolean ok) {
        Checks.checkArgument(message, ok);
    }
}
