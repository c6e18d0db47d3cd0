package unnamed;

/** Stand-in for the owner of a coroutine scope that handles side effects. */
public class EffectHandler {
    public Object scope;

    public void handle(Object value) {
    }
}
