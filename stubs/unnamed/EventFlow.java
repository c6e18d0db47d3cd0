package unnamed;

/** Stand-in for kotlinx.coroutines' MutableSharedFlow of events. */
public interface EventFlow {
    void emit(Event event);
}
