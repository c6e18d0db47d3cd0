package unnamed;

/** Work done on an account's head store while the given owner session holds it. */
public interface PolicyCallback {
    Object invoke(MessageStateStore store, HeadSession session);
}
