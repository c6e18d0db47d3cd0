/*
 * Ignores the model, and decoded audio with an RMS of at least 0.01 yields the keyword.
 */
package com.k2fsa.sherpa.onnx;

import android.content.res.AssetManager;

/** Stand-in for sherpa-onnx's KeywordSpotter: finds a stream's "@keyword" unless it is silence. */
public final class KeywordSpotter {
    public KeywordSpotter(AssetManager assets, KeywordSpotterConfig config) {
    }

    public OnlineStream createStream(String keywords) {
        int at = keywords.lastIndexOf('@');
        return new OnlineStream(at < 0 ? keywords.trim() : keywords.substring(at + 1).trim());
    }

    public boolean isReady(OnlineStream stream) {
        return stream.finished && !stream.decoded;
    }

    public void decode(OnlineStream stream) {
        stream.decoded = true;
    }

    public KeywordSpotterResult getResult(OnlineStream stream) {
        boolean sound = stream.decoded && stream.samples > 0 && Math.sqrt(stream.energy / stream.samples) >= 0.01;
        return new KeywordSpotterResult(sound ? stream.keyword : "");
    }

    public void release() {
    }
}
