package unnamed;

/** Stand-in for Firebase datatransport's TransportContext builder: backend name, extras, priority. */
public final class am {
    public String a;
    public byte[] b;
    public Object c;

    public am a() {
        return this;
    }
}
