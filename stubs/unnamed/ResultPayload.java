package unnamed;

/** Stand-in for the result payload a DataSourceListener receives. */
public interface ResultPayload {
}
