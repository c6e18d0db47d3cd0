package unnamed;

/** Stand-in for kotlinx.coroutines' ChildJob. */
public interface ChildSource {
}
