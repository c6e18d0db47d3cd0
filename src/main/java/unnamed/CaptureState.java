package unnamed;

import java.io.ByteArrayOutputStream;

/** The record side's 16 kHz mono conversion state and the audio activity events. */
public final class CaptureState {
    public static final int RATE = 16000;
    public final EventRecorder events = new EventRecorder();
    /** Input frame position of the next output sample, carried from block to block. */
    public double phase;

    public void reset() {
        phase = 0;
        events.reset();
    }

    /** Appends the block as 16 kHz mono 16-bit PCM, averaging the channels. */
    public void resample(byte[] data, int channels, int rate, ByteArrayOutputStream out) {
        int frames = data.length / (channels * 2);
        for (double step = rate / (double) RATE; phase < frames; phase += step) {
            int j = (int) phase, sum = 0;
            for (int ch = 0; ch < channels; ch++) {
                int p = (j * channels + ch) * 2;
                sum += (data[p] & 0xff) | (data[p + 1] << 8);
            }
            int avg = sum / channels;
            out.write(avg & 0xff);
            out.write((avg >> 8) & 0xff);
        }
        phase -= frames;
    }
}
