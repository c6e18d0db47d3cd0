/*
 * Builds a sherpa-onnx keyword spotter from four model files under hey_computer/kws in the app's
 * assets and releases it on close, so try-with-resources bounds its life.
 */
package unnamed;

import android.content.res.AssetManager;

import com.k2fsa.sherpa.onnx.KeywordSpotter;
import com.k2fsa.sherpa.onnx.KeywordSpotterConfig;

/** The sherpa-onnx keyword spotter that double-checks a candidate clip for "computer". */
public final class WakeWordHolder implements AutoCloseable {
    public final KeywordSpotter spotter;

    public WakeWordHolder(AssetManager assets) {
        // The paths are relative to the app's assets and are read through the given AssetManager.
        spotter = new KeywordSpotter(assets, new KeywordSpotterConfig("hey_computer/kws/encoder.onnx",
                "hey_computer/kws/decoder.onnx", "hey_computer/kws/joiner.onnx", "hey_computer/kws/tokens.txt"));
    }

    @Override
    public void close() {
        spotter.release();
    }
}
