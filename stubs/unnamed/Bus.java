package unnamed;

/** Stand-in for a bundled library's bus/callback interface (no members called). */
public interface Bus {
}
