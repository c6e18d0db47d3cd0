package unnamed;

/** Stand-in for Play services' API options base class. */
public abstract class BaseOptions {
}
