/*
 * WrapperBase subclass that only holds the given ValueProvider in a final field.
 */
package unnamed;

public final class ProviderWrapper extends WrapperBase {
    public final ValueProvider provider;

    public ProviderWrapper(ValueProvider provider) {
        this.provider = provider;
    }
}
