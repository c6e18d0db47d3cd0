package unnamed;

/** Stand-in for the owner of a lazily opened resource and the channel its errors go to. */
public class ResourceHolder {
    public LazyValue resource;
    public Channel channel;

    /** kotlinx.coroutines' SendChannel as far as it is offered to. */
    public interface Channel {
        Object offer(Object element);
    }
}
