/*
 * Pairs a name with a read-only view of a list and a separate readOnly flag. The view wraps the
 * given list rather than copying it, so later changes to that list still show through.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedItemList implements ListItem {
    public final String name;
    public final List items;
    public final boolean readOnly;

    public NamedItemList(String name, List list, boolean readOnly) {
        this.name = name;
        this.items = Collections.unmodifiableList(list);
        this.readOnly = readOnly;
    }
}
