package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

/**
 * Process-wide chat-head state: whether the main screen is visible, the open head windows and the
 * queue of shows held back while a head window is open.
 */
public final class ChatHeadRegistry {
    public static final ChatHeadRegistry INSTANCE = new ChatHeadRegistry();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ActiveHeadSet heads = new ActiveHeadSet();
    public static final Queue queue = new Queue();
    /** Posted when the main screen pauses, removed when it resumes. */
    public static final VisibilityTask visibilityTask = new VisibilityTask();
    /** Posted 350 ms after the last head window closed: shows held back meanwhile go out. */
    public static final Runnable clearTask = () -> {
        if (heads.keys.isEmpty()) {
            heads.allClosed = true;
            queue.suspended = false;
            queue.flush();
        }
    };
    public static volatile boolean enabled = true;

    public volatile boolean visible;

    /** Held-back shows, the latest per key; all work runs on the main thread. */
    public static final class Queue {
        public final LinkedHashMap<String, Runnable> deferred = new LinkedHashMap<>();
        public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
        public boolean running;
        public boolean suspended;

        /** Moves the deferred shows to pending and runs them one per main-loop turn. */
        public void flush() {
            if (suspended || running) return;
            pending.addAll(deferred.values());
            deferred.clear();
            if (!pending.isEmpty()) handler.post(this::step);
        }

        void step() {
            if (suspended) return;
            Runnable task = pending.poll();
            if (task == null) return;
            running = true;
            try {
                task.run();
            } finally {
                running = false;
            }
            // Shows deferred while these ran follow them.
            if (pending.isEmpty()) flush();
            else handler.post(this::step);
        }
    }
}
