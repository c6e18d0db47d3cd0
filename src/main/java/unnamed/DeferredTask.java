/*
 * Takes the head manager's set of changed accounts under its lock. It then calls each registered
 * listener once for each changed account, outside the lock. Clearing the scheduled flag in the
 * same locked step lets the next change schedule a new task.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Main-thread tasks: 6 tells the head listeners which accounts' policies changed. */
public final class DeferredTask implements Runnable {
    public final int kind;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) throw new IllegalStateException("DeferredTask kind " + kind);
        ArrayList<Object> accounts;
        ArrayList<Object> listeners;
        // Copying both lists and clearing the set inside the lock means a change made while
        // listeners run goes into a new batch and is not lost.
        synchronized (HologramHeadManager.LOCK) {
            accounts = new ArrayList<>(HologramHeadManager.changedAccounts);
            HologramHeadManager.changedAccounts.clear();
            HologramHeadManager.scheduled = false;
            listeners = new ArrayList<>(HologramHeadManager.listeners);
        }
        // Two changed accounts and three listeners give six invocations, grouped by account.
        for (Object account : accounts) {
            for (Object listener : listeners) ((Function1) listener).invoke(account);
        }
    }
}
