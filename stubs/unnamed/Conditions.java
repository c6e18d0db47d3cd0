package unnamed;

/** Stand-in for the bundled libraries' Conditions: the same checks as Checks. */
public final class Conditions extends Checks {
}
