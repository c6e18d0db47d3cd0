package unnamed;

/** Stand-in for the item base class of Group (and the other pruned items): its code. */
public abstract class Item {
    public int code;
}
