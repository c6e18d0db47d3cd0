package unnamed;

/** Stand-in for Kotlin's CallableReference: receiver, owner, name and signature. */
public abstract class BaseReference implements FutureView {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    /**
     * Receiver stays null here; Kotlin uses its NO_RECEIVER marker.
     */
    public BaseReference() {
        this(null, null, null, null);
    }

    public BaseReference(Object receiver, Class owner, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    public abstract FutureView asFuture();

    public abstract Object getValue();
}
