package unnamed;

/**
 * A matcher for which no character will be matched.
 */
public final class NoneCharMatcher extends CharMatcher {
  public static final NoneCharMatcher INSTANCE = new NoneCharMatcher("CharMatcher.none()");
  public final String description;

  public NoneCharMatcher(String description) {
    this.description = description;
  }

  @Override
  public boolean matches(char c) {
    // Every char value is rejected; the description is only used by toString.
    return false;
  }

  @Override
  public String toString() {
    return description;
  }
}
