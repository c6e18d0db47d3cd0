package unnamed;

/**
 * Declaration order sets ordinal(). Reordering changes ordinal and compareTo results.
 */
public enum AccessDecision {
    ALLOW,
    INDECISIVE,
    BLOCK_INACCESSIBLE,
    BLOCK_ALL;

    AccessDecision() {
    }
}
