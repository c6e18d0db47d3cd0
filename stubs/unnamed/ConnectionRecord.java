package unnamed;

/** Stand-in for Play services' per-key connection record. */
public class ConnectionRecord {
}
