package unnamed;

/** Stand-in for the key parameters a KeyStoreProvider loads a key store with. */
public interface KeyParameters {
}
