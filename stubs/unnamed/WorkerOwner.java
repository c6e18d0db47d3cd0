package unnamed;

/** Stand-in for the owner of a library worker. */
public class WorkerOwner {
    public Worker worker;
}
