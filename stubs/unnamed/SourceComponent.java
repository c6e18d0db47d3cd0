package unnamed;

/** Stand-in for the component interface that EventSourceFactory extends. */
public interface SourceComponent {
}
