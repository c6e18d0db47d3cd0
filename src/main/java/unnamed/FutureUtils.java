/*
 * Static helpers for futures: wrapping a ready value, reading a result despite interrupts,
 * chaining a transform, and forwarding one future's outcome into a Completer. propagateTo attaches
 * a listener to the source that hands its outcome to the completer, and can also link the
 * completer's cancellation back to the source. nonCancellationPropagating builds such a completer
 * with that cancellation link turned off.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static ImmediateFuture immediateFuture(Object value) {
        // A null value maps to the shared EMPTY instance instead of a new wrapper.
        return value == null ? ImmediateFuture.EMPTY : new ImmediateFuture(value, 0);
    }

    /**
     * The getClass calls throw NullPointerException early if any argument is null.
     */
    public static void propagateTo(boolean propagateCancel, ObservableFuture future, Completer output, DirectExecutor executor) {
        future.getClass();
        output.getClass();
        executor.getClass();
        Callback mergeAs = new Callback(output, 22);
        future.addListener(new ListenerRunnable(0, future, mergeAs), executor);
        // When enabled, completing the output's cancellationFuture runs CancelTask against the
        // source on the calling thread; if the output has no cancellationFuture, no link is made.
        if (propagateCancel) {
            CancelTask cancelPropagater = new CancelTask(future, 9);
            DirectExecutor callingThreadExecutor = DirectExecutors.directExecutor();
            AbstractPendingFuture cancellationFuture = output.cancellationFuture;
            if (cancellationFuture != null) {
                cancellationFuture.addListener(cancelPropagater, callingThreadExecutor);
            }
        }
    }

    public static Object getDone(Future future) throws ExecutionException {
        // A future that is still pending is rejected before the read, so the read below returns
        // without waiting.
        Checks.checkState("Future was expected to be done, " + future, future.isDone());
        return getUninterruptibly(future);
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // Interrupts during get are remembered and the wait is retried; the thread's interrupt
        // flag is restored before returning or rethrowing, so callers still see the interrupt.
        boolean interrupted = false;
        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static TransformFuture transformFuture(ObservableFuture future, FutureFunction function, Executor executor) {
        // The output future is itself the listener, so it runs the function on executor once the
        // source finishes.
        TransformFuture output = new TransformFuture(function, future);
        future.addListener(output, executor);
        return output;
    }

    public static ObservableFuture nonCancellationPropagating(ObservableFuture future) {
        future.getClass();
        // A finished future has no pending cancellation to shield, so it is returned as it is.
        if (future.isDone()) {
            return future;
        }
        Completer outputFuture = new Completer();
        outputFuture.cancellationFuture = new SettableCancellationFuture();
        CompleterFuture output = new CompleterFuture(outputFuture);
        outputFuture.future = output;
        // tag holds the class object until the listener is attached and then a descriptive string;
        // if attaching throws, the exception completes the output instead.
        outputFuture.tag = ErrorFactory.class;
        try {
            propagateTo(false, future, outputFuture, DirectExecutors.directExecutor());
            outputFuture.tag = "nonCancellationPropagating[" + future + "]";
        } catch (Exception e) {
            output.setException(e);
        }
        return output;
    }
}
