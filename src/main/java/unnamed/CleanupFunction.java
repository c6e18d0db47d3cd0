package unnamed;

import kotlin.jvm.functions.Function1;

public final class CleanupFunction extends LambdaBase implements Function1 {
    public final int switchId;
    public final Object receiver;

    public CleanupFunction(Object obj, int i) {
        super(1);
        this.switchId = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switchId;
        Object obj2 = this.receiver;
        switch (i) {
            case 0: {
                Throwable th = (Throwable) obj;
                ResourceHolder resourceHolder = (ResourceHolder) obj2;
                LazyValue lazyValue = resourceHolder.resource;
                // A non-null cause is forwarded to the channel before closing. A null cause only
                // closes.
                if (th != null) {
                    resourceHolder.channel.offer(new ErrorWrapper(th));
                }
                // Closing only an initialized lazy keeps cleanup from creating the resource just
                // to close it.
                if (lazyValue.isInitialized()) {
                    ((ClosableResource) lazyValue.getValue()).close();
                }
                return UnitValue.INSTANCE;
            }
            default:
                ((CancellableTask) obj2).cancel(false);
                return UnitValue.INSTANCE;
        }
    }
}
