/*
 * Function1 that performs one of two cleanups chosen by switchId and always returns the Unit
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CleanupFunction extends LambdaBase implements Function1 {
    public final int switchId;
    public final Object receiver;

    public CleanupFunction(Object receiver, int switchId) {
        super(1);
        this.switchId = switchId;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.switchId) {
            // Case 0 reads the argument as a completion cause: a non-null cause is first offered
            // to the holder's channel wrapped in ErrorWrapper, and only then is the resource
            // closed.
            case 0: {
                Throwable cause = (Throwable) argument;
                ResourceHolder resourceHolder = (ResourceHolder) this.receiver;
                LazyValue lazyValue = resourceHolder.resource;
                if (cause != null) {
                    resourceHolder.channel.offer(new ErrorWrapper(cause));
                }
                // The close is skipped when the lazy value was never initialized, so getValue is
                // not called just to close it.
                if (lazyValue.isInitialized()) {
                    ((ClosableResource) lazyValue.getValue()).close();
                }
                return UnitValue.INSTANCE;
            }
            // Every other id cancels the receiver task, passing false.
            default:
                ((CancellableTask) this.receiver).cancel(false);
                return UnitValue.INSTANCE;
        }
    }
}
