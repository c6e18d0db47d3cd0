package unnamed;

import java.io.Serializable;

/** Stand-in for Kotlin's Ref.ObjectRef: a mutable slot shared with lambdas. */
public class ObjectRef implements Serializable {
    public Object element;
}
