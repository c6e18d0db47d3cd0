package unnamed;

/** Stand-in for kotlinx.coroutines' Job as a coroutine-context element. */
public interface JobElement extends KeyedElement {
}
