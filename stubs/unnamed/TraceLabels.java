package unnamed;

/** Stand-in for androidx's trace section label helper. */
public final class TraceLabels {
    public static String label(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
