package unnamed;

/** Stand-in for an image loader's DataSource. */
public class DataSourceKind {
}
