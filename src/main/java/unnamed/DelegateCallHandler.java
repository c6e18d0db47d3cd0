/*
 * Routes the interview channel's calls to InterviewRecordService. start launches the service in
 * the foreground with the folder as an extra, stop stops it, and status reads the service's static
 * fields into a map. The recording task writes those same static fields, so status also reports
 * what the last recording left behind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.meldero.holigramf.InterviewRecordService;

/**
 * The interview channel: "start" records into the folder {@code dir} through
 * InterviewRecordService, "stop" ends the recording, "status" reports the recorder's state.
 */
public final class DelegateCallHandler {
    private DelegateCallHandler() {}

    public static void handle(Context context, MethodCall call, MethodReply result) {
        Intent service = new Intent(context, InterviewRecordService.class);
        try {
            switch (call.method) {
                case "start": {
                    String dir = call.argument("dir");
                    // A start without dir fails before the service is touched.
                    if (dir == null) {
                        result.error("interview", "Missing folder", null);
                        return;
                    }
                    // Clearing the previous error first lets a later status call tell a failure of
                    // this run from an older one.
                    InterviewRecordService.lastError = null;
                    ServiceStarter.startForegroundService(context, service.putExtra("dir", dir));
                    result.success(null);
                    return;
                }
                case "stop":
                    context.stopService(service);
                    result.success(null);
                    return;
                case "status": {
                    // instance is null when no service runs, so recording reads false while the
                    // other fields keep the values the last run set.
                    InterviewRecordService running = InterviewRecordService.instance;
                    double[] levels = InterviewRecordService.levels;
                    result.success(MapFactory.mapOf(
                            new NamedValue("recording", running != null && running.recording),
                            new NamedValue("levels", ListFactory.listOf(levels[0], levels[1])),
                            new NamedValue("startTimeMillis", InterviewRecordService.startTimeMillis),
                            new NamedValue("dir", InterviewRecordService.recordingDir),
                            new NamedValue("saving", InterviewRecordService.saving),
                            new NamedValue("stopped", InterviewRecordService.stopped),
                            new NamedValue("error", InterviewRecordService.lastError)));
                    return;
                }
                default:
                    result.notImplemented();
            }
        } catch (Exception e) {
            // Any exception, including one from starting the service, becomes an interview error
            // carrying its message.
            result.error("interview", e.getMessage(), null);
        }
    }
}
