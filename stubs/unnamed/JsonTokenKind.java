package unnamed;

/** gson's JsonToken under a second name; the constants are TokenKind's. */
public interface JsonTokenKind {
    TokenKind NULL = TokenKind.NULL;
}
