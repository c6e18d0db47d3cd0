/*
 * Unchecked exception with a no-argument form and a form that wraps a cause.
 */
package unnamed;

public class WrappedRuntimeException extends RuntimeException
{
    public WrappedRuntimeException()
    {
    }

    public WrappedRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
