package unnamed;

/** Stand-in for a library session registry. */
public class SessionRegistry {
    public Object sessions;
}
