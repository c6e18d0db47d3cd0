package unnamed;

/** Stand-in for the provider a ProviderWrapper holds. */
public interface ValueProvider {
}
