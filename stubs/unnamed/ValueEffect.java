package unnamed;

/** Stand-in for a side effect that carries a value for the handler. */
public class ValueEffect implements Effect {
    public Object value;
}
