package unnamed;

/** Stand-in for the per-sample data handed to ItemHandler. */
public class SampleData {
}
