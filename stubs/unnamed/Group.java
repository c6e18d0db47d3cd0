package unnamed;

import java.util.List;

/** Stand-in for the item that holds a list of items. */
public class Group extends Item {
    public List items;
    public ActionQueue queue;
}
