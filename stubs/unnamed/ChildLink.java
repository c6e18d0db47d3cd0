package unnamed;

/** Stand-in for kotlinx.coroutines' ChildHandle. */
public interface ChildLink {
}
