package unnamed;

/** Stand-in for a pruned item with one key and its queue. */
public class Single extends Item {
    public String key;
    public ActionQueue queue;
}
