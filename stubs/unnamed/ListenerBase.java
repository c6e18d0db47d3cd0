package unnamed;

/** Stand-in for a bundled library's listener marker interface. */
public interface ListenerBase {
}
