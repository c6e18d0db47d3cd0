/*
 * Answers the audio-probe method channel only when built with kind 12; any other kind replies
 * notImplemented. Each call works on the shared AudioDumpRecorder singleton and on the event
 * recorder of its current capture state. Any exception thrown while handling a method is returned
 * as an "audio-probe" error carrying the exception's text.
 */
package unnamed;

/**
 * The audio-probe channel (kind 12): joins the Dart side to AudioDumpRecorder (attach, detach,
 * startDump, drainRecordPcm, drainPlayPcm, getAudioStats) and to the activity events the sample
 * callbacks feed (getEvents, resetEvents).
 */
public final class AudioProbeHandler implements MethodCallHandler {
    public final int kind;

    public AudioProbeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, FlutterResult result) {
        if (kind != 12) {
            result.notImplemented();
            return;
        }
        AudioDumpRecorder recorder = AudioDumpRecorder.INSTANCE;
        // Copies the route manager's AudioManager into the recorder before every call, so the
        // recorder uses whatever the route manager holds at that moment.
        AudioDumpRecorder.audioManager = AudioRouteManager.audioManager;
        EventRecorder events = AudioDumpRecorder.captureState.events;
        try {
            switch (call.method) {
                case "attach" -> {
                    boolean attached = recorder.attach();
                    // Pairs the attach outcome with the recorder's lastError, so Dart can see why
                    // attaching returned false.
                    result.success(MapFactory.mapOf(new NamedValue("attached", attached),
                            new NamedValue("error", AudioDumpRecorder.lastError)));
                }
                case "detach" -> {
                    recorder.detach();
                    result.success(null);
                }
                case "startDump" -> result.success(recorder.startDump(call.argument("path")));
                case "drainRecordPcm" -> result.success(recorder.drainRecordPcm());
                case "drainPlayPcm" -> result.success(recorder.drainPlayPcm());
                case "getAudioStats" -> {
                    // Locks the same recorder monitor the sample callbacks hold, so the stats are
                    // never read while a callback is part-way through updating them.
                    synchronized (recorder) {
                        result.success(AudioDumpRecorder.getAudioStats());
                    }
                }
                // The timestamp is in microseconds from System.nanoTime, the same clock and unit
                // the sample callbacks pass to the event recorder.
                case "getEvents" -> result.success(events.snapshot(System.nanoTime() / 1000));
                case "resetEvents" -> {
                    events.reset();
                    result.success(null);
                }
                default -> result.notImplemented();
            }
        } catch (Exception e) {
            result.error("audio-probe", e.toString(), null);
        }
    }
}
