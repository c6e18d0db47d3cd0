/*
 * Runs one of two background report jobs for the Application, picked by the kind fixed when the
 * task was built.
 */
package unnamed;

import com.meldero.holigramf.HologramApplication;

/** The Application's background reports: 0 sends pending declines, 1 reports process events. */
public final class ActionTask implements Runnable {
    public final HologramApplication application;
    public final int kind;

    public ActionTask(HologramApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                NativeCallReporter.flushPendingDeclines(application);
                break;
            // Any kind other than 0 lands here, so an unexpected value still reports process
            // events instead of failing.
            default:
                NativeCallReporter.reportProcessEvents(application);
        }
    }
}
