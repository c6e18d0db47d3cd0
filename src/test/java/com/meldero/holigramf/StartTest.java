/*
 * Checks the process start and the Flutter host shell. Starting the app host is enough to set the
 * tunnel running. Every listed channel has a handler on the host's messenger once the activity is
 * up. Destroying the activity through its controller removes the content, pip and hey-computer
 * handlers and clears HeyComputerPlugin.channel.
 */
package com.meldero.holigramf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import dog.ifedge.pqtunnel.Pqtunnel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HeyComputerPlugin;

/** The process start and the Flutter host shell. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartStartsTheTunnel() {
        new AppHost().start(new Intent(Intent.ACTION_MAIN));
        // The tunnel was started by HologramApplication.onCreate.
        assertTrue(Pqtunnel.running());
    }

    @Test
    public void everyChannelIsRegisteredAndCleanupDetaches() {
        AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        List<String> channels = Arrays.asList("com.meldero.holigram/video",
                "com.meldero.holigram/call-actions", "comms/power", "comms/kdf",
                "com.meldero.holigramf/audio-probe", "com.meldero.holigramf/read-aloud",
                "com.meldero.holigramf/hey-computer", "com.meldero.holigramf/interview",
                "com.meldero.holigramf/updates", "com.meldero.holigramf/watch",
                "com.meldero.holigramf/pip", "com.meldero.holigramf/content");
        for (String channel : channels) {
            // The channel name is used as the assertion message, so a failure names the channel
            // that is missing.
            assertNotNull(channel, host.messenger().handlers.get(channel));
        }
        // The lifecycle is driven in order through pause, stop and destroy, which is where the
        // handlers are detached.
        host.controller.pause().stop().destroy();
        assertFalse(host.messenger().handlers.containsKey("com.meldero.holigramf/content"));
        assertFalse(host.messenger().handlers.containsKey("com.meldero.holigramf/pip"));
        assertFalse(host.messenger().handlers.containsKey("com.meldero.holigramf/hey-computer"));
        assertEquals(null, HeyComputerPlugin.channel);
    }
}
