package unnamed;

/** Stand-in for a Firebase datatransport runtime part (EventStoreHandle). */
public interface EventStoreHandle {}
