package unnamed;

/** Stand-in for a library queue drained by a posted task; nothing is queued here. */
public class DrainableQueue {
    public static void drain(DrainableQueue queue) {}
}
