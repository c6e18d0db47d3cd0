/*
 * Tests the video channel. compress copies the input into a cache file named "video-" plus a
 * 36-character id with the ".mp4" extension. Only one compression runs at a time. progress answers
 * a fraction from 0 to 1 while a job runs and null otherwise, and cancel fails the running job and
 * leaves no output. frame answers a PNG of the requested position, scaled down to at most 4096
 * pixels on its longest side. The host is a field, so each test gets a fresh one.
 */
package com.meldero.holigramf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The video channel's compress (with progress and cancel) and frame grab. */
@RunWith(RobolectricTestRunner.class)
public class VideoChannelTest {
    private static final String VIDEO = "com.meldero.holigram/video";

    private final AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));

    private File input() throws Exception {
        File file = new File(host.app.getFilesDir(), "clip.mp4");
        // The bytes start like an MP4 ftyp box. The test only needs a file that exists and can be
        // read.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 9, 8, 7});
        return file;
    }

    private String[] outputs() {
        // Matches "video-" followed by 36 hex digits and hyphens, the length of a UUID, and
        // ".mp4". This excludes any other files in the cache.
        return host.app.getCacheDir().list((dir, name) -> name.matches("video-[0-9a-f-]{36}\\.mp4"));
    }

    @Test
    public void compressWritesTheVideoToTheCache() throws Exception {
        File input = input();
        AppHost.Reply reply = host.call(VIDEO, "compress", Map.of("path", input.getPath()));
        File output = new File((String) reply.value);
        assertEquals(host.app.getCacheDir(), output.getParentFile());
        assertArrayEquals(new String[] {output.getName()}, outputs());
    }

    @Test
    public void compressIsOneAtATimeAndCancelFailsIt() throws Exception {
        // A path that does not exist fails at once with the code "missing".
        assertEquals("error missing: The video is unavailable.",
                host.call(VIDEO, "compress", Map.of("path", "/no/such.mp4")).toString());
        // With no job running, progress is null.
        assertNull(host.call(VIDEO, "progress", null).value);
        String path = input().getPath();
        // Sent without letting the main thread run, so the export's completion can't end it first.
        AppHost.Reply first = host.send(VIDEO, "compress", Map.of("path", path));
        AppHost.Reply second = host.send(VIDEO, "compress", Map.of("path", path));
        AppHost.Reply progress = host.send(VIDEO, "progress", null);
        AppHost.Reply cancel = host.send(VIDEO, "cancel", null);
        host.idle(100);
        // The second compress arrives while the first is still running, so it is refused with
        // "busy".
        assertEquals("busy", second.code);
        double value = (Double) progress.value;
        assertTrue(value >= 0 && value <= 1);
        // cancel itself succeeds with a null value. Its effect shows in the first call's failure.
        assertTrue(cancel.done && cancel.value == null);
        assertEquals("error cancelled: Video preparation cancelled.", first.toString());
        // A cancelled job leaves no output file, and afterwards progress is back to null.
        assertEquals(0, outputs().length);
        assertNull(host.call(VIDEO, "progress", null).value);
    }

    @Test
    public void frameAnswersAPngCappedAt4096() throws Exception {
        // The frame is registered at 1_500_000, which the request's positionMs of 1500 reaches
        // after being multiplied by 1000.
        AppHost.addFrame("file:///videos/wide.mp4", 1_500_000, 7680, 4320);
        byte[] png = (byte[]) host.call(VIDEO, "frame",
                Map.of("source", "file:///videos/wide.mp4", "positionMs", 1500)).value;
        ByteBuffer header = ByteBuffer.wrap(png);
        // 0x89504e47 is the start of the PNG signature. The IHDR width and height follow at bytes
        // 16 and 20.
        assertEquals(0x89504e47, header.getInt(0));
        assertEquals(4096, header.getInt(16));
        // 7680 by 4320 is scaled so that the long side becomes 4096. The short side is 4320 × 4096
        // / 7680 = 2304.
        assertEquals(2304, header.getInt(20));
    }

    @Test
    public void frameFailsPastTheEndAndOnAnUnreadableSource() {
        AppHost.addFrame("content://media/video/1", 0, 640, 360);
        // The only frame is at position 0, so a request at 60000 ms finds nothing and fails with
        // the "frame" code.
        assertEquals("error frame: No frame at this playback position.", host.call(VIDEO, "frame",
                Map.of("source", "content://media/video/1", "positionMs", 60_000)).toString());
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/videos/broken.mp4"),
                new IllegalArgumentException("setDataSource failed"));
        // The retriever's exception message is passed on unchanged as the "frame" error.
        assertEquals("error frame: setDataSource failed", host.call(VIDEO, "frame",
                Map.of("source", "/videos/broken.mp4", "positionMs", 0)).toString());
    }
}
