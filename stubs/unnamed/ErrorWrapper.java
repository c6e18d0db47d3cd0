package unnamed;

/** Stand-in for kotlinx.coroutines' channel Closed/failure token: carries the cause. */
public final class ErrorWrapper {
    public final Throwable cause;

    public ErrorWrapper(Throwable cause) {
        this.cause = cause;
    }
}
