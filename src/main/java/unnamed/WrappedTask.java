/*
 * Task wrapper around a WrapTarget, passed to the base constructor, marked Wrapped.
 */
package unnamed;

public final class WrappedTask extends TaskWrapperBase implements Wrapped {
   public WrappedTask(WrapTarget target) {
      super(target);
   }
}
