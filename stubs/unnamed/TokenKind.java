package unnamed;

/** Stand-in for gson's JsonToken. */
public enum TokenKind {
    NULL
}
