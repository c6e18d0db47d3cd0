package unnamed;

/** Stand-in for Media3's receiver registration: the context and receiver to unregister. */
public class ReceiverRegistration {
    public Object context, receiver;
}
