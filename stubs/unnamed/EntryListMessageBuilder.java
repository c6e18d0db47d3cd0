package unnamed;

/** The message builder for EntryListMessage. */
public final class EntryListMessageBuilder extends MessageBuilder {
    public EntryListMessageBuilder(EntryListMessage defaultInstance) {
        super(0, defaultInstance);
    }
}
