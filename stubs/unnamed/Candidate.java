package unnamed;

/** Stand-in for the candidate a ConnectionFilter judges. */
public interface Candidate {
}
