package unnamed;

/** Stand-in for a library coroutine scope owner. */
public class ScopeOwner {
}
