package unnamed;

/** Stand-in for Firebase datatransport's TransportContext builder: backend name and extras. */
public final class ContextBuilder {
    public String backendName;
    public byte[] extras;

    public ContextBuilder build() {
        return this;
    }
}
