package unnamed;

/** Stand-in for the merged range item a ChangeCallback is told about. */
public interface RangeItem {
}
