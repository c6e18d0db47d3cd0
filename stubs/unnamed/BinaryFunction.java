package unnamed;

/** Stand-in for Kotlin's Function2 as CoroutineContext.fold takes it. */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
