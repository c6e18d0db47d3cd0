package unnamed;

/** Stand-in for Firebase datatransport's TransportContext builder: backend name, extras, priority. */
public final class ContextBuilder {
    public String backendName;
    public byte[] extras;
    public Object priority;

    public ContextBuilder build() {
        return this;
    }
}
