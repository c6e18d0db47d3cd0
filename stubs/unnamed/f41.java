package unnamed;

/** Stand-in for OkHttp's FileSystem. */
public interface f41 {}
