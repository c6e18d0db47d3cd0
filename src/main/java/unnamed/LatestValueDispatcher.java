/*
 * Delivers the current content of a shared AtomicReference to a callback on an executor,
 * coalescing bursts of version numbers into few runs. schedule records the highest version seen
 * and submits this object only when no run is pending; run keeps rereading the source until no
 * newer version arrived during a delivery, then clears scheduled. A value equal to the last
 * delivered one is not passed on again. Once running is false, schedule does nothing and a run
 * stops at its next check.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueDispatcher implements Runnable {
    public static final Object NOT_SET = new Object();
    public final ValueCallback callback;
    public final Executor executor;
    public final AtomicReference source;
    public final AtomicBoolean running = new AtomicBoolean(true);
    public Object lastValue = NOT_SET;
    /**
     * Starts at -1 so the first schedule with any version of 0 or more is accepted.
     */
    public int latestVersion = -1;
    public boolean scheduled = false;

    public LatestValueDispatcher(AtomicReference source, Executor executor, ValueCallback callback) {
        this.source = source;
        this.executor = executor;
        this.callback = callback;
    }

    public final void schedule(int version) {
        synchronized (this) {
            if (!this.running.get()) {
                return;
            }
            // Stale or repeated versions are ignored: after schedule(5), both schedule(5) and
            // schedule(3) do nothing.
            if (version <= this.latestVersion) {
                return;
            }
            this.latestVersion = version;
            // A run already pending rereads latestVersion before finishing, so it picks up this
            // version without a second submission.
            if (this.scheduled) {
                return;
            }
            this.scheduled = true;
        }
        try {
            this.executor.execute(this);
        } catch (Throwable th) {
            // If execute throws, scheduled is reset so a later schedule can submit again, but
            // latestVersion stays raised, so only a strictly higher version will.
            synchronized (this) {
                this.scheduled = false;
            }
        }
    }

    @Override
    public final void run() {
        Object obj;
        int version;
        synchronized (this) {
            if (!this.running.get()) {
                this.scheduled = false;
                return;
            }
            obj = this.source.get();
            version = this.latestVersion;
        }
        while (true) {
            // Delivery runs outside the lock; a Failure goes to onError with a null argument
            // instead of onValue.
            if (!Objects.equals(this.lastValue, obj)) {
                this.lastValue = obj;
                if (obj instanceof Failure) {
                    this.callback.onError(null);
                } else {
                    this.callback.onValue(obj);
                }
            }
            synchronized (this) {
                if (version == this.latestVersion || !this.running.get()) {
                    this.scheduled = false;
                    return;
                }
                obj = this.source.get();
                version = this.latestVersion;
            }
        }
    }
}
