/*
 * Abstract checked exception base; its three constructors hand the message, the cause, or both
 * unchanged to Exception.
 */
package unnamed;

public abstract class HeadException extends Exception {
    public HeadException(String message) {
        super(message);
    }

    public HeadException(String message, Throwable cause) {
        super(message, cause);
    }

    public HeadException(Throwable cause) {
        super(cause);
    }
}
