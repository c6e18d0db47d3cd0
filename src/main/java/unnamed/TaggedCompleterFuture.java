/*
 * Future whose description shows its completer's tag, which is looked up through a reference that
 * may no longer yield the completer.
 */
package unnamed;

public final class TaggedCompleterFuture extends ResolvableFutureBase {
    public final SafeFutureHolder completer;

    public TaggedCompleterFuture(SafeFutureHolder completer) {
        this.completer = completer;
    }

    @Override
    public final String describe() {
        FutureCompleter futureCompleter = (FutureCompleter) this.completer.completerRef.get();
        return futureCompleter == null ? "Completer object has been garbage collected, future will fail soon" : "tag=[" + futureCompleter.tag + "]";
    }
}
