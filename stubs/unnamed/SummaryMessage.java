package unnamed;

/** Stand-in for a protobuf-lite message type of the bundled parts. */
public final class SummaryMessage {}
