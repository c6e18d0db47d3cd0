package unnamed;

/** Kotlin's Ref.ObjectRef under the name MainActivity uses. */
public final class ObjectHolder extends ObjectRef {
}
