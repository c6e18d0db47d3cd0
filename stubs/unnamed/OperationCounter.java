package unnamed;

/** Stand-in for a library pending-operation counter. */
public class OperationCounter {
    public int pending;
}
