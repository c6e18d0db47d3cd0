package unnamed;

/** Stand-in for Play services' ApiKey. */
public class ApiKey {
}
