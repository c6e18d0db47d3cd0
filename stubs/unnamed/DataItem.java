package unnamed;

/** Stand-in for the data item a DataSourceListener is told about. */
public interface DataItem {
}
