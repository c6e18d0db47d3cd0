package unnamed;

/** Stand-in for the source SampleReader keeps (checked non-null only). */
public class SampleInput {
}
