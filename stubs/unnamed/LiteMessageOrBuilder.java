package unnamed;

/** MessageContract under the name some messages use. */
public interface LiteMessageOrBuilder extends MessageContract {}
