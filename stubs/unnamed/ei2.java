package unnamed;

/** Kotlin's NoWhenBranchMatchedException under its obfuscated name. */
public class ei2 extends RuntimeException {
}
