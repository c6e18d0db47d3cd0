/*
 * Checked exception that wraps a throwable raised by a task dispatcher, with the dispatcher and
 * the execution context written into its message.
 */
package unnamed;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable error, TaskDispatcher dispatcher, ExecutionContext executionContext) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + executionContext, error);
        this.cause = error;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
