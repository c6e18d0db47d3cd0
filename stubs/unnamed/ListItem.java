package unnamed;

/** Stand-in for the list item interface NamedItemList implements. */
public interface ListItem {
}
