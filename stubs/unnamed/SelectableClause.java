package unnamed;

/** Stand-in for kotlinx.coroutines' SelectClause0. */
public interface SelectableClause {
}
