/*
 * A connection filter whose matches result ignores the candidate and returns the value fixed at
 * construction.
 */
package unnamed;

public final class ConstantFilter extends ConnectionFilter {

    public final boolean constant;

    public ConstantFilter(boolean constant) {
        this.constant = constant;
    }

    @Override
    public final boolean matches(Candidate candidate) {
        return this.constant;
    }
}
