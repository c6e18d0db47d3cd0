package unnamed;

import java.util.List;

/** Stand-in for a pruned item that groups keys and completes when dropped. */
public class Bundle extends Item {
    public Completion completion;
    public List members;

    /** The bundle's completion: its key, completed when the bundle is pruned. */
    public static class Completion {
        public String key;

        public void complete(Object value) {
        }
    }
}
