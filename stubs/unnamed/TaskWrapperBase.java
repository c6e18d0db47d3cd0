package unnamed;

/** Stand-in for the task wrapper base class of WrappedTask. */
public abstract class TaskWrapperBase {
    public final WrapTarget target;

    public TaskWrapperBase(WrapTarget target) {
        this.target = target;
    }
}
