package unnamed;

/** Stand-in for Kotlin's PlatformImplementations: how a suppressed exception is attached. */
public class SuppressionStrategy {
    public void addSuppressed(Throwable original, Throwable suppressed) {
        original.addSuppressed(suppressed);
    }
}
