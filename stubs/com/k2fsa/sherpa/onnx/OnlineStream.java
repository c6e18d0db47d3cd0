package com.k2fsa.sherpa.onnx;

/** Stand-in for sherpa-onnx's OnlineStream: keeps the keyword asked for and the audio's energy. */
public final class OnlineStream {
    final String keyword;
    double energy;
    long samples;
    boolean finished, decoded;

    OnlineStream(String keyword) {
        this.keyword = keyword;
    }

    public void acceptWaveform(float[] audio, int sampleRate) {
        for (float s : audio) energy += s * s;
        samples += audio.length;
    }

    public void inputFinished() {
        finished = true;
    }

    public void release() {
    }
}
