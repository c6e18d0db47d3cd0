package com.meldero.holigramf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Restart helper: kills the previous process named by "relaunch_pid" (if it is
 * another one), starts the app's launch activity in a fresh task, then exits
 * its own process.
 */
public final class RelaunchActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pid = getIntent().getIntExtra("relaunch_pid", -1);
        // The default -1 means no process to kill; this process's own pid is never killed here.
        if (pid > 0 && pid != android.os.Process.myPid()) {
            android.os.Process.killProcess(pid);
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            // CLEAR_TASK with NEW_TASK starts the launch activity in a fresh task, dropping the
            // old activities.
            launch.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launch);
        }
        finish();
        Runtime.getRuntime().exit(0);
    }
}
