package unnamed;

/** Stand-in for OkHttp's FileSystem. */
public interface FileSystem {}
