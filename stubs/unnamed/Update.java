package unnamed;

/** Stand-in for a library session update. */
public class Update {
}
