package unnamed;

/** Stand-in for a side effect that is launched as a coroutine. */
public class LaunchEffect implements Effect {
}
