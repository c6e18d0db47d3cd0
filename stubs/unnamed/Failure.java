package unnamed;

/** Stand-in for a failed result in an observable's value slot. */
public class Failure {
}
