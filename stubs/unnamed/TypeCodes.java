package unnamed;

/** SyntaxCodes for EntryListMessage's type field. */
public final class TypeCodes extends SyntaxCodes {}
