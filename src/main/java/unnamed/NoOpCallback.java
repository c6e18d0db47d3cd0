package unnamed;

/**
 * Implements Bus with no members of its own.
 */
public final class NoOpCallback implements Bus {
}
