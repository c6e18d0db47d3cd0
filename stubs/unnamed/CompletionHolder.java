package unnamed;

/** Stand-in for a library holder of the value to complete with. */
public class CompletionHolder {
    public Object value;
}
