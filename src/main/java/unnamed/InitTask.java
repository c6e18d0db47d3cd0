package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.k2fsa.sherpa.onnx.KeywordSpotter;
import com.k2fsa.sherpa.onnx.OnlineStream;
import com.meldero.holigramf.HeyComputerService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Mode picks what compute builds: 0 a camera factory adapter, 1 a camera pipe, and any other value
 * a wake-word check returning a Boolean. The four fields are cast per mode, so their types must
 * fit that mode.
 */
public final class InitTask implements BoolSupplier {
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Fixes mode 1. The field slots follow the order in which compute casts them.
     */
    public InitTask(SourceFactory sourceFactory, Context context, ExecutorProvider executorProvider, DurationNs durationNs) {
        this.mode = 1;
        this.primary = context;
        this.secondary = sourceFactory;
        this.tertiary = executorProvider;
        this.quaternary = durationNs;
    }

    @Override // unnamed.BoolSupplier
    public final Object compute() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.primary;
                CameraComponent cameraComponent = (CameraComponent) this.secondary;
                ComponentHolder componentHolder = (ComponentHolder) this.tertiary;
                CameraSettings cameraSettings = (CameraSettings) this.quaternary;
                TraceScope traceScope = Defaults.traceScope;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                new TraceScope();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                CameraPipe cameraPipe = (CameraPipe) ((LazyValue) componentHolder.lazyPipe).getValue();
                CameraDependencies cameraDependencies = (CameraDependencies) componentHolder.dependencies;
                CameraExecutors cameraExecutors = (CameraExecutors) componentHolder.executors;
                CameraFactoryBuilder cameraFactoryBuilder = new CameraFactoryBuilder();
                cameraFactoryBuilder.context = context;
                cameraFactoryBuilder.cameraComponent = cameraComponent;
                cameraFactoryBuilder.cameraPipe = cameraPipe;
                cameraFactoryBuilder.cameraSettings = cameraSettings;
                cameraFactoryBuilder.cameraDependencies = cameraDependencies;
                cameraFactoryBuilder.cameraExecutors = cameraExecutors;
                CameraFactoryAdapter cameraFactoryAdapter = new CameraFactoryAdapter(cameraFactoryBuilder);
                if (FeatureFlags.isEnabled("CXCP")) {
                    // Nanoseconds divided by 1,000,000 give milliseconds, so 1,234,567 ns logs as
                    // "1.235 ms". A null locale applies no localization. Timing is logged only
                    // while the CXCP flag is on.
                    Log.d("CXCP", "Created CameraFactoryAdapter in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000.0d)}, 1)));
                }
                Trace.endSection();
                return cameraFactoryAdapter;
            case 1:
                SourceFactory sourceFactory = (SourceFactory) this.secondary;
                Context context2 = (Context) this.primary;
                ExecutorProvider executorProvider = (ExecutorProvider) this.tertiary;
                DurationNs durationNs = (DurationNs) this.quaternary;
                TraceScope traceScope3 = Defaults.traceScope;
                // The finally ends the trace section even when creation throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    new TraceScope();
                    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                    Context applicationContext = ContextUtils.getApplicationContext(context2);
                    // Throws NullPointerException here if no application context came back.
                    applicationContext.getClass();
                    Executor executor = executorProvider.executor;
                    CameraPipeConfig cameraPipeConfig = new CameraPipeConfig(applicationContext, new Scheduler(new ExecutorWrapper(executor), 119), new CameraBindings(sourceFactory.sourceCache.config, sourceFactory.sourceCache.options, durationNs));
                    CameraPipe cameraPipe2 = FactoryImpl.create(cameraPipeConfig);
                    if (FeatureFlags.isEnabled("CXCP")) {
                        Log.d("CXCP", "Created CameraPipe in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos2) / 1000000.0d)}, 1)));
                    }
                    return cameraPipe2;
                } finally {
                    Trace.endSection();
                }
            default:
                WakeWordHolder holder = (WakeWordHolder) this.primary;
                short[] samples = (short[]) this.secondary;
                HeyComputerService service = (HeyComputerService) this.tertiary;
                Thread thread = (Thread) this.quaternary;
                HeyComputerService companion = HeyComputerService.Companion;
                KeywordSpotter spotter = holder.spotter;
                // The keyword spec decides what the spotter reports. Any non-empty keyword counts
                // as a detection.
                OnlineStream stream = spotter.createStream("▁COMP U TER :2.00 #0.20 @computer");
                boolean detected = false;
                try {
                    // Needs at least 64,000 samples (4 s at 16 kHz). Fewer samples throw
                    // ArrayIndexOutOfBoundsException. Dividing by 32768 maps 16-bit PCM into [-1,
                    // 1).
                    float[] audio = new float[64000];
                    for (int i = 0; i < 64000; i++) {
                        audio[i] = samples[i] / 32768.0f;
                    }
                    stream.acceptWaveform(audio, 16000);
                    // Half a second of silence (8000 samples at 16 kHz) before inputFinished lets
                    // the spotter decode the last frames.
                    stream.acceptWaveform(new float[8000], 16000);
                    stream.inputFinished();
                    // Stops at the first detection.
                    while (spotter.isReady(stream)) {
                        spotter.decode(stream);
                        if (spotter.getResult(stream).getKeyword().length() > 0) {
                            detected = true;
                            break;
                        }
                    }
                } finally {
                    // The stream is released even if decoding throws.
                    stream.release();
                }
                // The result is dropped if the listener thread changed while this ran.
                if (!detected || service.listenerThread != thread) {
                    return false;
                }
                HeyComputerService companion2 = HeyComputerService.Companion;
                SharedPreferences preferences = HeyComputerPrefs.getPreferences(service);
                String apiUrl = preferences.getString("apiUrl", null);
                boolean wake = false;
                // Without a saved apiUrl and token the result stays false, even after a local
                // detection.
                if (apiUrl != null) {
                    String token = preferences.getString("token", null);
                    if (token != null) {
                        try {
                            byte[] wav = HeyComputerPrefs.encodeWav(samples);
                            HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl.concat("/hey-computer/verify")).openConnection();
                            connection.setRequestMethod("POST");
                            connection.setDoOutput(true);
                            // Connecting waits at most 3 s and reading at most 4 s.
                            connection.setConnectTimeout(3000);
                            connection.setReadTimeout(4000);
                            connection.setRequestProperty("Authorization", "Bearer ".concat(token));
                            connection.setRequestProperty("Content-Type", "audio/wav");
                            // The body length is fixed to the WAV size, so the request is not
                            // chunked.
                            connection.setFixedLengthStreamingMode(wav.length);
                            try {
                                try (OutputStream outputStream = connection.getOutputStream()) {
                                    outputStream.write(wav);
                                }
                                // Clear the recorded audio once it has been sent
                                Arrays.fill(wav, 0, wav.length, (byte) 0);
                                // Any other status leaves wake false.
                                if (connection.getResponseCode() == 200) {
                                    InputStream inputStream = connection.getInputStream();
                                    String body;
                                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, TextCharsets.defaultCharset), 8192)) {
                                        StringWriter writer = new StringWriter();
                                        char[] buffer = new char[8192];
                                        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                                            writer.write(buffer, 0, read);
                                        }
                                        body = writer.toString();
                                    }
                                    // Compare the response with all whitespace removed
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < body.length(); i++) {
                                        char charAt = body.charAt(i);
                                        if (!CharUtils.isWhitespace(charAt)) {
                                            builder.append(charAt);
                                        }
                                    }
                                    // Only an exact match counts. {"wake": true} with spaces
                                    // matches, but {"wake":true,"x":1} does not.
                                    wake = builder.toString().equals("{\"wake\":true}");
                                }
                            } finally {
                                connection.disconnect();
                            }
                        } catch (Exception e) {
                            wake = false;
                            Log.w("HeyComputer", "wake check unavailable: ".concat(e.getClass().getSimpleName()));
                        }
                    }
                }
                return wake;
        }
    }

    /**
     * Mode selects the compute branch, and the arguments must fit that branch's casts.
     */
    public InitTask(Object primary, Object secondary, Object tertiary, Object quaternary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
