package unnamed;

/** Stand-in for Kotlin's EnumEntries: the list of an enum's constants. */
public interface my0 extends java.util.List {
}
