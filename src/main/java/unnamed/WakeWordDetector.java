package unnamed;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtSession;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

/**
 * Runs the hey_computer pipeline on fixed-size audio chunks:
 * melspectrogram -> embedding_model -> hey_computer wakeword classifier
 */
public final class WakeWordDetector implements AutoCloseable {

    /**
     * Both lengths must stay equal: the check below uses CHUNK_LEN, but the copies index the chunk
     * by CHUNK_SAMPLES.
     */
    private static final int CHUNK_LEN = 1280, CHUNK_SAMPLES = 1280;

    // Mel front end:
    // 480 leftover samples from prev call + CHUNK_SAMPLES new samples
    private static final int MEL_BACKLOG_SAMPLES = 480, MEL_CONTEXT = 480, MEL_INPUT_SAMPLES = MEL_CONTEXT + CHUNK_SAMPLES;
    /**
     * Each mel frame is 32 floats, so the embedding input is 76 * 32 = 2432 floats.
     */
    private static final int MEL_BINS = 32;

    // Embedding model sliding window:
    // 76 mel frames, 16 embeddings -> wakeword input (96-dim each)
    private static final int MEL_FRAMES = 76, EMB_FRAMES = 16, EMB_DIM = 96;

    public final AssetManager assets;
    public final OrtEnvironment environment;
    public final OrtSession.SessionOptions sessionOptions;
    public final OrtSession melSpectrogramSession, embeddingSession, wakeWordSession;

    /** Last samples of the previous chunk, prepended to the next mel input */
    public final short[] audioBuffer;
    /** Sliding mel frames, trimmed to the last 76 frames */
    public final ArrayDeque<float[]> melFrames;
    /** Sliding embeddings, trimmed to the last 16 embeddings */
    public final ArrayDeque<float[]> embeddingFrames;

    public final String wakeWordInputName;

    /**
     * Field order matters: loadSession reads assets, environment and sessionOptions, so all three
     * are set before the first model loads.
     */
    public WakeWordDetector(AssetManager assets) throws IOException, OrtException {
        this.assets = assets;

        environment = OrtEnvironment.getEnvironment();

        OrtSession.SessionOptions opts = new OrtSession.SessionOptions();
        // All three sessions share these options, so each model runs on one thread.
        opts.setIntraOpNumThreads(1);
        opts.setInterOpNumThreads(1);
        sessionOptions = opts;

        melSpectrogramSession = loadSession("melspectrogram.onnx");
        embeddingSession = loadSession("embedding_model.onnx");
        wakeWordSession = loadSession("hey_computer.onnx");

        audioBuffer = new short[MEL_BACKLOG_SAMPLES];
        melFrames = new ArrayDeque<>();
        embeddingFrames = new ArrayDeque<>();

        Set<String> inputs = wakeWordSession.getInputNames();
        // The wake-word model must expose exactly one input, whose name is looked up here; the
        // other two models use fixed input names.
        wakeWordInputName = CollectionUtils.getOnlyElement(inputs);

        // Seeds the mel window so that even the first chunk yields a full 76-frame embedding
        // input.
        reset();
    }

    public OrtSession loadSession(String file) throws IOException {
        byte[] bytes;

        try (
                InputStream stream = assets.open("hey_computer/" + file)
        ) {
            bytes = StreamUtils.readAllBytes(stream);
        }

        try {
            return environment.createSession(bytes, sessionOptions);
        } catch (OrtException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Run a single 1280-sample chunk through the full pipeline and return the
     * wake-word score, or -1 while fewer than 16 embeddings are buffered.
     */
    @SuppressWarnings("unchecked")
    public float scoreChunk(short[] chunk) {
        // A wrong-length chunk returns 0 rather than -1 and leaves every buffer untouched.
        if (chunk.length != CHUNK_LEN) {
            Logger2.logWarning("chunk must be " + CHUNK_LEN + " samples");
            return 0.0f;
        }

        // Build mel input: backlog leftover samples + fresh chunk
        float[] melInput = new float[MEL_INPUT_SAMPLES];
        // The backlog is read here before the arraycopy below overwrites it with chunk[800..1279];
        // 480 + 1280 = 1760 samples in total.
        for (int i = 0; i < MEL_BACKLOG_SAMPLES; i++)
            melInput[i] = audioBuffer[i];

        for (int i = 0; i < CHUNK_SAMPLES; i++)
            melInput[MEL_BACKLOG_SAMPLES + i] = chunk[i];

        // Carry forward remaining backlog samples for sliding mel context
        System.arraycopy(chunk, CHUNK_SAMPLES - MEL_BACKLOG_SAMPLES, audioBuffer, 0, MEL_BACKLOG_SAMPLES);

        try (
                // Mel spectrogram per chunk
                OnnxTensor melInputTensor = OnnxTensor.createTensor(environment, FloatBuffer.wrap(melInput), new long[]{1, MEL_INPUT_SAMPLES});
                OrtSession.Result melRes = melSpectrogramSession.run(Collections.singletonMap("input", melInputTensor));
        ) {

            // Melspectrogram output layout assumed [1, 1, N, 32]
            float[][] mel = ((float[][][][]) melRes.get(0).getValue())[0][0];

            // Stage 1: normalize and collect mel hop frames
            for (float[] aMel : mel) {
                // A new array for each frame, because the deque keeps references to the frames.
                float[] frame = new float[MEL_BINS];

                // Rescales each bin, e.g. a raw value of -20 becomes -20 / 10 + 2 = 0.
                for (int k = 0; k < MEL_BINS; k++)
                    frame[k] = (aMel[k] / 10.0f) + 2.0f;

                melFrames.add(frame);
            }
        } catch (OrtException e) {
            throw sneakyThrow(e);
        }

        while (melFrames.size() > MEL_FRAMES) melFrames.removeFirst();

        // Stage 2: flatten -> [1, 76, 32, 1] (batch, frames, bins, channels)
        float[] embInput = new float[MEL_FRAMES * MEL_BINS];
        // The deque was seeded with 76 frames and trimmed back to 76, so every slot of embInput is
        // filled.
        int idx = 0;

        for (float[] frame : melFrames) {
            System.arraycopy(frame, 0, embInput, idx * MEL_BINS, MEL_BINS);
            idx++;
        }

        try (OnnxTensor embInputTensor = OnnxTensor.createTensor(environment, FloatBuffer.wrap(embInput), new long[]{1, MEL_FRAMES, MEL_BINS, 1});
             OrtSession.Result embRes = embeddingSession.run(Collections.singletonMap("input_1", embInputTensor))) {

            // Embedding output layout assumed [1, 1, 1, 96]
            float[] emb = ((float[][][][]) embRes.get(0).getValue())[0][0][0];
            // The embedding is stored as its own copy, independent of the result closed at the end
            // of this block.
            embeddingFrames.add(emb.clone());
        } catch (OrtException e) {
            throw sneakyThrow(e);
        }

        while (embeddingFrames.size() > EMB_FRAMES) embeddingFrames.removeFirst();
        // After reset the first 15 calls return -1; from the 16th call on, each chunk yields a
        // score over the latest 16 embeddings.
        if (embeddingFrames.size() < EMB_FRAMES) return -1.0f;

        // Stage 3: flatten -> [1, 16, 96]
        float[] wwInput = new float[EMB_FRAMES * EMB_DIM];
        // The index restarts, because the wake-word input is written from offset 0.
        idx = 0;

        for (float[] emb : embeddingFrames) {
            System.arraycopy(emb, 0, wwInput, idx * EMB_DIM, EMB_DIM);
            idx++;
        }

        try (OnnxTensor wwInTensor = OnnxTensor.createTensor(environment, FloatBuffer.wrap(wwInput), new long[]{1, EMB_FRAMES, EMB_DIM});
             OrtSession.Result wwRes = wakeWordSession.run(Collections.singletonMap(wakeWordInputName, wwInTensor))
        ){
            // Wake-word output layout assumed [1, 1]
            return ((float[][]) wwRes.get(0).getValue())[0][0];
        } catch (OrtException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * If one close throws, the later closes are skipped; the environment is not closed here.
     */
    @Override
    public void close() {
        try {
            wakeWordSession.close();
            embeddingSession.close();
            melSpectrogramSession.close();
            sessionOptions.close();
        } catch (OrtException e) {
            throw sneakyThrow(e);
        }
    }

    /** Reset internal buffers/state */
    public void reset() {
        // clear audio buffer
        Arrays.fill(audioBuffer, 0, audioBuffer.length, (short) 0);

        // clear mel frames and seed them with ones
        melFrames.clear();

        // The seed frames stand in for real frames until 76 real frames have pushed them out.
        final float MEL_FRAME_SEED = 1.0f;

        for (int i = 0; i < MEL_FRAMES; i++) {
            float[] initMel = new float[MEL_BINS];
            Arrays.fill(initMel, MEL_FRAME_SEED);
            melFrames.add(initMel);
        }

        // clear stored embeddings
        embeddingFrames.clear();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception propagates unchanged; the return type
        // lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
