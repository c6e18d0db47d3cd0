/*
 * Runs one of two jobs chosen by kind, each with two untyped arguments. Kind 24 compares the
 * view's combined keyboard and system-bar bottom inset with the value held from the last check,
 * and asks for insets again only when it changed. Kind 25 runs a blocking loop that streams
 * microphone PCM into a WAV file and rewrites the header as the data grows. It publishes levels
 * through InterviewRecordService's static fields and stops the service once the recording flag
 * turns false or an error occurs.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.View;
import android.view.WindowInsets;

import com.meldero.holigramf.InterviewRecordService;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's small tasks: 24 re-applies a Flutter view's insets when its bottom inset (keyboard or
 * navigation bar) changed since the last check, the holder starting at -1; 25 records the
 * interview (mono 16-bit PCM at 16 kHz from the microphone) into a WAV file in the folder while
 * the service is recording.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24 -> {
                var holder = (IntHolder) first;
                var view = (View) second;
                WindowInsets insets = view.getRootWindowInsets();
                // Without root insets, as before the view is attached, the check is skipped and
                // the held value stays.
                if (insets == null) return;
                int bottom = insets.getInsets(WindowInsets.Type.ime() | WindowInsets.Type.systemBars()).bottom;
                // A bottom inset is never negative, so the first check against -1 always applies
                // insets. A later change, say 0 to 300 when the keyboard opens, applies them again
                // and stores 300.
                if (bottom != holder.value) {
                    holder.value = bottom;
                    view.requestApplyInsets();
                }
            }
            case 25 -> record((InterviewRecordService) first, (File) second);
            default -> throw new IllegalStateException("DispatchTask kind " + kind);
        }
    }

    /**
     * Samples per second; at two bytes per mono sample, one second is 32000 bytes.
     */
    static final int RATE = 16000;

    /** Writes the WAV as it records; the header's sizes are settled when the recording ends. */
    static void record(InterviewRecordService service, File folder) {
        InterviewRecordService.stopped = false;
        InterviewRecordService.saving = false;
        AudioRecord mic = null;
        File wav = new File(folder, "interview-"
                + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".wav");
        try (RandomAccessFile out = new RandomAccessFile(wav, "rw")) {
            // The buffer is at least the platform minimum and at least 3200 bytes (a tenth of a
            // second), and the recorder gets twice that.
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), RATE / 5);
            mic = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size * 2);
            // An uninitialised recorder throws into the catch, where the still-empty file is
            // deleted.
            if (mic.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("microphone unavailable");
            out.setLength(0);
            // Reserves the 44 header bytes so PCM starts at its final offset; the real header is
            // written over them later.
            out.write(new byte[44]);
            mic.startRecording();
            // Start time and folder are published only after recording has begun, for the status
            // call to read.
            InterviewRecordService.startTimeMillis = System.currentTimeMillis();
            InterviewRecordService.recordingDir = folder.getPath();
            byte[] buf = new byte[RATE / 5];
            long data = 0;
            while (service.recording) {
                int read = mic.read(buf, 0, buf.length);
                if (read < 0) throw new IllegalStateException("microphone read " + read);
                // A zero-byte read waits 10 ms and loops, so the recording flag keeps being
                // checked.
                if (read == 0) { Thread.sleep(10); continue; }
                out.write(buf, 0, read);
                data += read;
                // The header follows about each second, so a killed recording still plays.
                if (data / (RATE * 2) != (data - read) / (RATE * 2)) {
                    // With 3200-byte reads, data going from 28800 to 32000 moves the whole-second
                    // count from 0 to 1 and triggers the rewrite. Seeking to 44 + data then
                    // resumes appending.
                    out.seek(0);
                    out.write(wavHeader(data));
                    out.seek(44 + data);
                }
                double sum = 0, peak = 0;
                for (int i = 0; i + 1 < read; i += 2) {
                    // Little-endian sample: the low byte is masked to unsigned and the high byte
                    // keeps the sign; dividing by 32768 maps it into [-1, 1).
                    double sample = (short) ((buf[i] & 255) | (buf[i + 1] << 8)) / 32768.0;
                    sum += sample * sample;
                    peak = Math.max(peak, Math.abs(sample));
                }
                // Stores this chunk's RMS and peak; read / 2 is the sample count, floored at 1 so
                // a one-byte read does not divide by zero.
                InterviewRecordService.levels = new double[] {Math.sqrt(sum / Math.max(1, read / 2)), peak};
            }
            // The loop ended normally, so saving is raised while the final header with the total
            // size is written.
            InterviewRecordService.saving = true;
            out.seek(0);
            out.write(wavHeader(data));
        } catch (Throwable e) {
            // Any failure, including an interrupted sleep, is kept as the service's last error.
            InterviewRecordService.lastError = e.toString();
            // A file holding no sound is not left behind.
            if (wav.length() <= 44) wav.delete();
        } finally {
            // Runs after success and failure alike: the recorder is released, levels return to
            // silence, the flags report stopped, and the service stops itself.
            if (mic != null) {
                try { mic.stop(); } catch (Throwable ignored) {}
                mic.release();
            }
            InterviewRecordService.levels = new double[] {0, 0};
            InterviewRecordService.saving = false;
            InterviewRecordService.stopped = true;
            service.stopSelf();
        }
    }

    /**
     * Builds the 44-byte header: RIFF size of 36 plus data, PCM format 1, one channel, 16000 Hz,
     * 32000 bytes per second, block align 2, 16 bits.
     */
    static byte[] wavHeader(long data) {
        var header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + data)).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt((int) data);
        return header.array();
    }
}
