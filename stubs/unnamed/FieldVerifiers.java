package unnamed;

/** EnumVerifiers of EntryListMessage's enum fields. */
public final class FieldVerifiers extends EnumVerifiers {
    public static final EnumVerifiers SYNTAX_VERIFIER = new EnumVerifiers();
    public static final EnumVerifiers TYPE_VERIFIER = new EnumVerifiers();
}
