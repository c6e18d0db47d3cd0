package unnamed;

/** Stand-in for Kotlin's FunctionReferenceImpl bound to a receiver. */
public abstract class ReceiverFunctionReference {
    public final Object receiver;

    public ReceiverFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int version) {
        this.receiver = receiver;
    }
}
