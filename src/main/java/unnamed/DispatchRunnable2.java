/*
 * Runs one of many small deferred actions, picked by an integer kind, with a target object and a
 * payload fixed at construction. Each run casts target and payload to the types that kind expects
 * and then forwards to them. The actions include queueing events, storing computed results,
 * reporting playback metrics, answering pending channel results, classifying network connectivity,
 * advancing image-capture requests and driving an audio recording loop. Instances hold no other
 * state, so the kind passed in must match the objects given, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Surface;

import com.cloudwebrtc.webrtc.record.MediaRecorderImpl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Selects the branch of run(): values 0 to 28 have their own cases, and any other value falls
     * to the default error-reporting branch.
     */
    public final int kind;
    /**
     * Object the action is performed on; its expected type, like that of payload, depends on kind.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable2(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 0:
                final Pipeline pipeline = (Pipeline) target;
                // The event is always queued, but it is drained right away only when state is zero
                // or above; otherwise it waits in the queue for a later drain.
                pipeline.queue.add((Event) payload);
                if (pipeline.state >= 0) pipeline.drain();
                return;
            case 1:
                final Processor processor = (Processor) target;
                // The result is computed with the processor's own config and a fixed 0 argument,
                // and it replaces the stored latest result rather than merging with it.
                processor.latestResult.set(processor.compute((Input) payload, processor.config, 0));
                return;
            case 2:
                MetricsReporter.onTrackChange((MetricsReporter) target, (TrackChangeEvent) payload);
                return;
            case 3:
                MetricsReporter.onNetworkEvent((MetricsReporter) target, (NetworkEvent) payload);
                return;
            case 4:
                MetricsReporter.onPlaybackError((MetricsReporter) target, (PlaybackErrorEvent) payload);
                return;
            case 5:
                MetricsReporter.onPlaybackMetrics((MetricsReporter) target, (PlaybackMetrics) payload);
                return;
            case 6:
                MetricsReporter.onPlaybackState((MetricsReporter) target, (PlaybackStateEvent) payload);
                return;
            case 7:
                MediaRecorderImpl.a((MediaRecorderImpl) target, (Runnable) payload);
                return;
            case 8:
                ((ResultConsumer) target).accept((Result) payload);
                return;
            case 9:
                final Frame frame = (Frame) target;
                final FrameSink frameSink = (FrameSink) payload;
                frameSink.write(frame);
                return;
            case 10:
                final Surface surface = (Surface) target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                // Both the Surface and the SurfaceTexture are released here, the Surface first;
                // neither may be used after this runs.
                surface.release();
                surfaceTexture.release();
                return;
            case 11:
                final ChannelResult pendingResult = ((ChannelResultHolder) target).result;
                final Object capturedImage = payload;
                // If handing the payload to the pending result throws OutOfMemoryError, the same
                // result is answered with an out_of_memory error instead, so the caller still gets
                // a reply.
                try {
                    pendingResult.success(capturedImage);
                    return;
                } catch (OutOfMemoryError e) {
                    pendingResult.error(
                            "out_of_memory", "Selected files are too large to load into memory.", null);
                    return;
                }
            case 12:
                final ScannerHandler scannerHandler = (ScannerHandler) target;
                final List<Map<String, Object>> scannedBarcode = (List<Map<String, Object>>) payload;

                // Replies only when a request is waiting. The pending result is then cleared even
                // if it was already null, so a later scan cannot answer the same request twice.
                if (scannerHandler.pendingResult != null) {
                    scannerHandler.pendingResult.success(MapFactory.mapOf(
                            new NamedValue("name", "barcode"),
                            new NamedValue("data", scannedBarcode)
                    ));
                }

                scannerHandler.pendingResult = null;
                return;
            case 13:
                final ScannerHandler scannerHandler2 = (ScannerHandler) target;
                final String error = (String) payload;

                // Works like the success case, but the payload string is sent as a
                // MOBILE_SCANNER_BARCODE_ERROR message, and the pending result is cleared
                // afterwards.
                if (scannerHandler2.pendingResult != null) {
                    scannerHandler2.pendingResult.error("MOBILE_SCANNER_BARCODE_ERROR", error, null);
                }

                scannerHandler2.pendingResult = null;
                return;
            case 14:
                final ChannelResult result = (ChannelResult) target;
                final TextureInfo value = (TextureInfo) payload;

                // Replies with one flat map of camera fields, except that width and height are
                // nested in a "size" map, for example {"textureId": 3, "size": {"width": 1280,
                // "height": 720}, ...}.
                result.success(
                        MapFactory.mapOf(
                                new NamedValue("textureId", value.textureId),
                                new NamedValue("size", MapFactory.mapOf(new NamedValue("width", value.width), new NamedValue("height", value.height))),
                                new NamedValue("naturalDeviceOrientation", value.naturalDeviceOrientation),
                                new NamedValue("handlesCropAndRotation", value.handlesCropAndRotation),
                                new NamedValue("sensorOrientation", value.sensorOrientation),
                                new NamedValue("currentTorchState", value.currentTorchState),
                                new NamedValue("numberOfCameras", value.numberOfCameras),
                                new NamedValue("cameraDirection", value.cameraDirection))
                );

                return;
            case 15:
                Update update = (Update) payload;
                ((SessionHolder) target).listener.onEvent(update);
                return;
            case 16:
                final NetworkMonitor networkMonitor = (NetworkMonitor) target;
                final Context context = (Context) payload;
                final IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Each run registers a new ConnectivityReceiver for connectivity broadcasts on the
                // given context, built with the monitor and mode 2; running this twice registers
                // two receivers.
                context.registerReceiver(new ConnectivityReceiver(networkMonitor, 2), filter);
                return;
            case 17:
                final ConnectivityReceiver receiver = (ConnectivityReceiver) target;
                final Context appContext = (Context) payload;
                final NetworkMonitor monitor = (NetworkMonitor) receiver.monitor;
                final ConnectivityManager connectivityManager =
                        (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

                // net starts at 0 and stays 0 when no ConnectivityManager is available or when
                // reading the active network throws SecurityException.
                int net = 0;

                if (connectivityManager != null) {
                    try {
                        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            net = 1; // disconnected
                        } else {
                            // Classifies the connected network: Wi-Fi gives 2, Ethernet 7, WiMAX 5
                            // and any other non-mobile type 8. Mobile types are refined by their
                            // subtype below.
                            switch (networkInfo.getType()) {
                                case ConnectivityManager.TYPE_WIFI:
                                    net = 2;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    net = 7;
                                    break;
                                case ConnectivityManager.TYPE_WIMAX:
                                    net = 5;
                                    break;
                                case ConnectivityManager.TYPE_MOBILE:
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    // Mobile subtypes map as follows: GPRS and EDGE give 3, the
                                    // UMTS/CDMA/HSPA family 4, LTE 5, IWLAN 2 and unknown subtypes
                                    // 6. For example, a connected mobile network that reports LTE
                                    // ends with net = 5.
                                    switch (networkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            net = 3;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            net = 4;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            net = 5;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            net = 2;
                                            break;
                                        case 20: // NETWORK_TYPE_NR
                                            // Below API 29 the NR subtype reaches no assignment,
                                            // so net stays at its initial 0 even though a network
                                            // is connected.
                                            if (Build.VERSION.SDK_INT >= 29)
                                                net = 9;
                                            break;
                                        default:
                                            net = 6;
                                            break;
                                    }
                                    break;
                                default:
                                    net = 8;
                                    break;
                            }
                        }
                    } catch (SecurityException se) {
                        net = 0;
                    }
                }

                // On API 31+ type 5 is handed to NetworkHelper instead of being reported directly
                if (Build.VERSION.SDK_INT >= 31 && net == 5) {
                    NetworkHelper.requestNetworkAccess(appContext, monitor);
                } else {
                    // Every other outcome, including 0 when the state could not be read, is passed
                    // straight to the monitor.
                    monitor.onNetworkType(net);
                }
                return;
            case 18:
                ((CallInfoCallback) target).onResult((CallInfoResult) payload);
                return;
            case 19:
                ((Dispatcher) target).dispatch((Message) payload);
                return;
            case 20:
                final CaptureJob processingRequest = (CaptureJob) target;
                final Bitmap bitmap = (Bitmap) payload;

                FeatureFlags.logDebug(
                        "ProcessingRequest",
                        "onPostviewBitmapAvailable: request ID = " + processingRequest.requestId);

                final RequestState state = processingRequest.requestState;
                // getClass() here only forces a NullPointerException if the request has no state,
                // and it does so before any work is done.
                state.getClass();

                // The request state is read only on the main thread; checkMainThread enforces this
                // before done is checked.
                ThreadCheck.checkMainThread();

                // A request already marked done ignores the postview bitmap. Otherwise the bitmap
                // goes to the processor's executor as a ProcessTask in mode 1.
                if (!state.done) {
                    final ExecutorHolder exec = state.processor;
                    exec.executor().execute(new ProcessTask(exec, bitmap, 1));
                }
                return;
            case 21:
                final CaptureJob processingRequest2 = (CaptureJob) target;
                final AutoCloseable imageProxy = (CapturedImage) payload;

                FeatureFlags.logDebug(
                        "ProcessingRequest",
                        "onFinalResult(ImageProxy): request ID = " + processingRequest2.requestId);

                final RequestState state2 = processingRequest2.requestState;
                state2.getClass();

                ThreadCheck.checkMainThread();

                // For a finished request the delivered image is closed at once so it is not held.
                // A checked exception from close() is rethrown unchanged through sneakyThrow.
                if (state2.done) {
                    try {
                        imageProxy.close();
                    } catch (Exception e) {
                        throw sneakyThrow(e);
                    }
                } else {
                    // Order rule: the capture future must already be done, meaning onImageCaptured
                    // has run before the final result; otherwise checkState fails.
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()",
                            state2.captureFuture.isDone());

                    // The request is marked finished before the image is handed off, so any later
                    // callback on it takes the done path.
                    state2.finishRequest();

                    final ExecutorHolder exec = state2.processor;
                    exec.executor().execute(new BytesResult(7, exec, imageProxy));
                }
                return;
            case 22:
                final CaptureJob processingRequest3 = (CaptureJob) target;
                final ImageException cause = (ImageException) payload;

                FeatureFlags.logError(
                        "ProcessingRequest",
                        "onProcessFailure: request ID = " + processingRequest3.requestId,
                        cause);

                final RequestState state3 = processingRequest3.requestState;
                state3.getClass();

                ThreadCheck.checkMainThread();

                // A failure on a finished request is only logged. Otherwise it finishes the
                // request the same way a final result does and passes the cause to the processor
                // as a ProcessTask in mode 0.
                if (!state3.done) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()",
                            state3.captureFuture.isDone());

                    state3.finishRequest();

                    ThreadCheck.checkMainThread();

                    final ExecutorHolder exec = state3.processor;
                    exec.executor().execute(new ProcessTask(exec, cause, 0));
                }
                return;
            case 23:
                ((CaptureProcessor) target).process((ProcessingResult) payload);
                return;
            case 24:
                final BitmapHandler bitmapHandler = (BitmapHandler) target;
                final Bitmap bitmap2 = (Bitmap) payload;

                // Null check on the bitmap before it reaches the sink.
                bitmap2.getClass();
                bitmapHandler.sink.write(bitmap2);

                return;
            case 25:
                final RecordingLoop recordingLoop = (RecordingLoop) target;
                final CountDownLatch ready = (CountDownLatch) payload;

                RecorderSession session = null;
                Encoder encoder = null;

                try {
                    // AudioFactory returns the encoder and its MediaFormat as a pair, and the
                    // format is used to build the recorder session.
                    final NamedValue encoderAndFormat = AudioFactory.create(recordingLoop.config, recordingLoop);
                    final Encoder createdEncoder = (Encoder) encoderAndFormat.first;
                    final MediaFormat format = (MediaFormat) encoderAndFormat.second;

                    session = new RecorderSession(recordingLoop.config, format);
                    session.audioRecord.startRecording();

                    // the encoder is passed to release() only once recording has started
                    encoder = createdEncoder;
                    encoder.start();
                    recordingLoop.recorder = session;
                    recordingLoop.notifyStarted();

                    // Releases the thread waiting for start-up once the recorder and encoder are
                    // both running and the session is published on recordingLoop.
                    ready.countDown();

                    // main capture + encode loop
                    while (recordingLoop.isRecording()) {
                        // Pausing applies only when a pause signal exists and the paused flag is
                        // set. The loop then reports PAUSE and blocks on resumeSignal until
                        // another thread releases a permit, then checks isRecording again.
                        final boolean isPaused = recordingLoop.pauseSignal != null
                                && recordingLoop.paused.get();

                        if (isPaused) {
                            // notify paused state and block until we're resumed
                            recordingLoop.listener.stateHolder.setState(RecordState.PAUSE);
                            recordingLoop.resumeSignal.acquire();
                            continue;
                        }

                        final byte[] chunk = session.read();
                        if (chunk.length == 0) continue; // nothing read, try again

                        encoder.encode(chunk);
                    }
                } catch (Exception e) {
                    // Any failure during setup or recording is reported to the listener instead of
                    // propagating out of run().
                    recordingLoop.listener.onError(e);
                } finally {
                    // always release the latch and the recorder
                    ready.countDown();
                    // Counting down a second time is harmless, because a CountDownLatch already at
                    // zero ignores further countDown calls; this makes sure the waiting thread is
                    // released even when setup failed. session or encoder may still be null here
                    // if setup failed before they were assigned, so release() can receive null for
                    // either.
                    recordingLoop.recorder = null;

                    recordingLoop.release(session, encoder);
                }

                return;
            case 26:
                final ErrorCallbackHolder errorHolder = (ErrorCallbackHolder) target;
                final Exception exception = (Exception) payload;
                final ResultSink errorSink = errorHolder.sink;
                // The error is sent with code "-1", the exception's message and the exception
                // itself, but only if a sink is attached; with no sink the error is dropped.
                if (errorSink != null) {
                    errorSink.error("-1", exception.getMessage(), exception);
                }
                return;
            case 27:
                final ErrorCallbackHolder bytesHolder = (ErrorCallbackHolder) target;
                final byte[] bytes = (byte[]) payload;
                final ResultSink bytesSink = bytesHolder.sink;
                // The bytes are passed as they are, and only if a sink is attached.
                if (bytesSink != null) {
                    bytesSink.success(bytes);
                }
                return;
            case 28:
                final ResultHolder2 stateHolder = (ResultHolder2) target;
                final RecordState recordState = (RecordState) payload;
                final ResultSink stateSink = stateHolder.sink;
                if (stateSink != null) {
                    // The state is sent in its value() form, not as the enum itself.
                    stateSink.success(recordState.value());
                }
                return;
            default:
                // Any kind not listed above lands here and is treated as an error report on a
                // ResultHolder2, so an unexpected kind paired with other objects fails with
                // ClassCastException.
                final ResultHolder2 failureHolder = (ResultHolder2) target;
                final Exception failure = (Exception) payload;
                final ResultSink failureSink = failureHolder.sink;
                if (failureSink != null) {
                    failureSink.error("-1", failure.getMessage(), failure);
                }
                return;
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so that callers can write throw sneakyThrow(e) and
        // satisfy the compiler. It never returns: the cast to T is unchecked, so the original
        // throwable is thrown as it is.
        throw (T) thrown;
    }
}
