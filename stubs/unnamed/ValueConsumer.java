package unnamed;

/** Stand-in for androidx.core's Consumer under another name. */
public interface ValueConsumer extends Consumer {
}
