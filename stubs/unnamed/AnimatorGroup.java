package unnamed;

import java.util.ArrayList;

/** Stand-in for appcompat's ViewPropertyAnimatorCompatSet: its animators, listener and state. */
public class AnimatorGroup {
    public final ArrayList animators = new ArrayList();
    public AnimListener listener;
    public boolean running;
}
