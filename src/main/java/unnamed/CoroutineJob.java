/*
 * Declares the contract of a job: starting it, cancelling it with a CancellationException, and
 * querying its active and cancelled state. It also covers joining by suspension or through a
 * selectable clause, linking child sources, and registering completion callbacks that return a
 * CompletionRegistration.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

/**
 * A job that can be joined, cancelled, started and observed for completion.
 */
public interface CoroutineJob extends JobElement {

    SelectableClause getOnJoin();

    Object awaitJoin(ContinuationFrame $completion);

    boolean isActive();

    void cancelWith(CancellationException exception);

    boolean isCancelled();

    ChildLink attachChild(ChildSource child);

    CancellationException getCancellationCause();

    CompletionRegistration invokeOnCompletionWithOptions(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler);

    boolean start();

    CompletionRegistration invokeOnCompletion(Function1 handler);
}
