package unnamed;

/** Stand-in for the merged row a ChangeCallback is told about. */
public interface RowItem {
}
