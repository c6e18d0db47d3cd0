/*
 * Records an interview through the interview channel while a fake microphone supplies a fixed
 * square wave, then checks what the recording service leaves behind. setUp installs the audio
 * source and starts a fresh AppHost before each test, and tearDown removes the source. Each test
 * calls start, runs the main looper so the service can come up, and then polls the service's
 * static fields (levels, startTimeMillis, stopped, recordingDir) that change while it records. It
 * then ends the recording through the channel's stop or a stop-action intent, and checks the wake
 * lock, the remembered "dir" preference and the single WAV file.
 */
package com.meldero.holigramf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPowerManager;

/** Recording an interview into a folder through the interview channel. */
@RunWith(RobolectricTestRunner.class)
public class InterviewTest {
    private static final String CHANNEL = "com.meldero.holigramf/interview";
    private AppHost host;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // The microphone hears a square wave of amplitude 8192 (a quarter of full scale).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int offset, int size, boolean blocking) {
                // The condition i + 1 < size writes whole 16-bit samples only, so an odd last byte
                // is left as it was. Each sample goes in little-endian, low byte first: 8192 is
                // 0x2000, so it is written as 0x00 then 0x20. The sign alternates, so the peak
                // stays at 8192.
                for (int i = 0; i + 1 < size; i += 2) {
                    short v = (short) ((i / 2) % 2 == 0 ? 8192 : -8192);
                    buf[offset + i] = (byte) v;
                    buf[offset + i + 1] = (byte) (v >> 8);
                }
                // The short sleep paces each read the way a real device would. The read always
                // reports the full requested size.
                try { Thread.sleep(5); } catch (InterruptedException ignored) { }
                return size;
            }
        });
        host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        // Only the temporary parent directory exists at this point. The "talk" folder is first
        // created during recording, and the later file listings depend on that.
        dir = new File(Files.createTempDirectory("interview").toFile(), "talk");
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    private SharedPreferences prefs() {
        return host.app.getSharedPreferences("interview", 0);
    }

    /**
     * Polls at most 300 times, 10 ms apart, which is about three seconds. It then asserts the
     * condition once more, so a timeout fails as an assertion and the test does not hang.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startRecordsAWavIntoTheFolderAndStopFinishesIt() throws Exception {
        // A start call without a "dir" argument is refused with the error code "interview".
        assertEquals("interview", host.call(CHANNEL, "start", Map.of()).code);
        assertTrue(host.call(CHANNEL, "start", Map.of("dir", dir.getPath())).done);
        // Running the looper lets the service's creation and start commands execute before the
        // static instance is read.
        host.idle(0);
        InterviewRecordService service = InterviewRecordService.instance;
        assertEquals(7431, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(dir.getPath(), prefs().getString("dir", null));
        // Waits until the recording thread has measured at least one level. Otherwise the status
        // could report levels before any audio was read.
        waitFor(() -> InterviewRecordService.levels[0] > 0);
        Map<?, ?> status = (Map<?, ?>) host.call(CHANNEL, "status", null).value;
        assertEquals(true, status.get("recording"));
        assertEquals(dir.getPath(), status.get("dir"));
        // 8192 out of a full scale of 32768 is 0.25. Both the first and the second level entries
        // are expected to show it.
        assertEquals(0.25, (Double) ((List<?>) status.get("levels")).get(0), 1e-3);
        assertEquals(0.25, (Double) ((List<?>) status.get("levels")).get(1), 1e-3);

        assertTrue(host.call(CHANNEL, "stop", null).done);
        host.idle(0);
        assertTrue(InterviewRecordService.stopped);
        assertNull(InterviewRecordService.instance);
        assertNull(InterviewRecordService.lastError);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertNull(prefs().getString("dir", null));
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(files[0].toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav.array(), 0, 4));
        assertTrue(wav.capacity() > 44);
        // The file's data size is stored at byte 40 and must equal the file length minus the
        // 44-byte header, so stop must fill in the header once the data is complete. Byte 24 holds
        // the 16000 Hz sample rate, and the first sample at byte 44 is the first value the
        // microphone produced.
        assertEquals(wav.capacity() - 44, wav.getInt(40));
        assertEquals(16000, wav.getInt(24));
        assertEquals(8192, wav.getShort(44));
    }

    @Test
    public void theStopActionEndsTheRecording() throws Exception {
        host.call(CHANNEL, "start", Map.of("dir", dir.getPath()));
        host.idle(0);
        // Waits until recording has really begun, and is not already stopped, before the
        // stop-action intent is sent. A stop that arrived earlier could be handled before the
        // start.
        waitFor(() -> InterviewRecordService.startTimeMillis > 0 && !InterviewRecordService.stopped);
        host.app.startService(new Intent(host.app, InterviewRecordService.class)
                .setAction("com.meldero.holigramf.INTERVIEW_STOP"));
        host.idle(0);
        assertNull(InterviewRecordService.instance);
        assertTrue(InterviewRecordService.stopped);
        assertEquals(1, dir.listFiles().length);
    }

    @Test
    public void aRestartWithoutAFolderUsesTheRememberedOne() throws Exception {
        // Nothing remembered: the service stops at once.
        host.app.startService(new Intent(host.app, InterviewRecordService.class));
        host.idle(0);
        assertNull(InterviewRecordService.instance);
        // commit writes synchronously, so the remembered folder is in place before the next
        // service start reads it.
        prefs().edit().putString("dir", dir.getPath()).commit();
        host.app.startService(new Intent(host.app, InterviewRecordService.class));
        host.idle(0);
        assertNotNull(InterviewRecordService.instance);
        // The service was started without a folder, so recordingDir can only have come from the
        // "dir" preference.
        waitFor(() -> dir.getPath().equals(InterviewRecordService.recordingDir));
        host.call(CHANNEL, "stop", null);
        host.idle(0);
        assertEquals(1, dir.listFiles().length);
    }
}
