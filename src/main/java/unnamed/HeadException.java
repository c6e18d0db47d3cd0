package unnamed;

/**
 * Abstract checked base exception whose constructors mirror those of Exception.
 */
public abstract class HeadException extends Exception {
    public HeadException(String str) {
        super(str);
    }

    public HeadException(String str, Throwable th) {
        super(str, th);
    }

    public HeadException(Throwable th) {
        super(th);
    }
}
