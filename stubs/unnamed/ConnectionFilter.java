package unnamed;

/** Stand-in for the filter base class ConstantFilter extends. */
public abstract class ConnectionFilter {
    public abstract boolean matches(Candidate candidate);
}
