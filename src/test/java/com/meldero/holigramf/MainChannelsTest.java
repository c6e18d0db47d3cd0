/*
 * Tests MainActivity's own channels: content (share intake, drag and drop, clipboard images,
 * reads, screen-on flag, launcher icon aliases), pip, comms/power, comms/kdf and updates. Each
 * test starts its own AppHost and calls methods with host.call, which returns a Reply carrying
 * value, code, done or notImplemented. The share tests deliver a new intent and run the looper
 * until the activity's pendingArgs is set, and only then pull the result with takeShare. Messages
 * sent toward Dart are checked as strings in host.dartCalls.
 */
package com.meldero.holigramf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Rational;
import android.view.DragEvent;
import android.view.WindowManager;

import dog.ifedge.pqtunnel.Pqtunnel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

import unnamed.FlutterHostActivity;

/** MainActivity's own channels and its share intents. */
@RunWith(RobolectricTestRunner.class)
public class MainChannelsTest {
    private static final String CONTENT = "com.meldero.holigramf/content";
    private static final String PIP = "com.meldero.holigramf/pip";

    private static Uri file(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    private static AppHost started() {
        return new AppHost().start(new Intent(Intent.ACTION_MAIN));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> takeShare(AppHost host) {
        return (Map<String, Object>) host.call(CONTENT, "takeShare", null).value;
    }

    @Test
    public void sharedStreamAndTextReachDartOnce() throws Exception {
        AppHost host = started();
        Uri stream = file(host.app.getCacheDir(), "note.txt", "hello");
        // The subject " Hi " is trimmed and joined to the text with a newline, which gives
        // "Hi\nthere".
        host.controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, stream).putExtra(Intent.EXTRA_SUBJECT, " Hi ")
                .putExtra(Intent.EXTRA_TEXT, "there"));
        // Runs the looper in 10 ms steps, at most 100 times, until pendingArgs is set. The shared
        // streams are copied only after the intent has been delivered.
        for (int i = 0; i < 100 && host.activity.pendingArgs == null; i++) host.idle(10);
        // Dart only receives a notification with a null payload. The share content has to be
        // pulled with takeShare.
        assertTrue(host.dartCalls.contains("dart <- " + CONTENT + " shareReceived null"));
        Map<String, Object> share = takeShare(host);
        assertEquals("Hi\nthere", share.get("text"));
        assertEquals(new ArrayList<>(), share.get("errors"));
        Map<?, ?> attachment = (Map<?, ?>) ((List<?>) share.get("attachments")).get(0);
        // The attachment uri is a local path to a copy under a shares folder, and the copy holds
        // the original bytes.
        assertEquals("hello", new String(Files.readAllBytes(new File((String) attachment.get("uri")).toPath())));
        assertTrue(((String) attachment.get("uri")).contains("/shares/"));
        // A second takeShare returns null, so each share is handed over only once.
        assertNull(takeShare(host));
    }

    @Test
    public void shareLimitsNamesAndErrors() throws Exception {
        AppHost host = started();
        File clip = new File(host.app.getCacheDir(), "clipboard");
        clip.mkdirs();
        // Twelve streams in all: one FileProvider file, one missing file and ten plain files.
        ArrayList<Uri> streams = new ArrayList<>();
        // A provider's display name is cleaned of separators and reserved characters.
        File named = new File(clip, "a:b?.txt");
        Files.write(named.toPath(), new byte[] {1});
        streams.add(androidx.core.content.FileProvider.getUriForFile(host.app, "com.meldero.holigramf.files", named));
        streams.add(Uri.fromFile(new File(clip, "missing.bin")));
        for (int i = 0; i < 10; i++) streams.add(file(clip, "f" + i, "x"));
        host.controller.newIntent(new Intent(Intent.ACTION_SEND_MULTIPLE)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams));
        for (int i = 0; i < 100 && host.activity.pendingArgs == null; i++) host.idle(10);
        Map<String, Object> share = takeShare(host);
        List<?> attachments = (List<?>) share.get("attachments");
        List<?> errors = (List<?>) share.get("errors");
        // Only the first 10 items are taken: the provider file, the missing file and f0 to f7. The
        // missing file fails, which leaves 9 attachments and 2 errors, and the limit message comes
        // second.
        assertEquals(9, attachments.size());
        // "a:b?.txt" becomes "a_b_.txt", because the colon and the question mark are each replaced
        // by an underscore.
        assertEquals("a_b_.txt", ((Map<?, ?>) attachments.get(0)).get("name"));
        assertEquals(2, errors.size());
        assertEquals("Only the first 10 items were shared.", errors.get(1));
    }

    @Test
    public void dropInsideTheTargetBecomesAnAttachment() throws Exception {
        AppHost host = started();
        Uri stream = file(host.app.getCacheDir(), "dropped.txt", "drop");
        // Registers the drop target "composer" under the empty key, with bounds 100 wide and 100
        // high.
        host.call(CONTENT, "attachmentDropTarget", Map.of("", "composer",
                "bounds", Map.of("", 0, "width", 100, "height", 100)));
        ClipData clip = ClipData.newRawUri("dropped", stream);
        android.view.View view = host.activity.findViewById(FlutterHostActivity.FLUTTER_VIEW_ID);
        // The drag must be started before the drop events are sent, so the view takes part in it.
        view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED)
                .setClipDescription(clip.getDescription()).build());
        DragEvent outside = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(5000).setY(5000).setClipData(clip).setClipDescription(clip.getDescription()).build();
        // A drop at (5000, 5000) lies outside the 100 by 100 bounds, so it is not consumed.
        assertFalse(view.dispatchDragEvent(outside));
        DragEvent inside = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(10).setY(10).setClipData(clip).setClipDescription(clip.getDescription()).build();
        // A drop at (10, 10) lies inside the bounds, so it is accepted and becomes a pending
        // share.
        assertTrue(view.dispatchDragEvent(inside));
        for (int i = 0; i < 100 && host.activity.pendingArgs == null; i++) host.idle(10);
        assertEquals(1, ((List<?>) takeShare(host).get("attachments")).size());
    }

    @Test
    public void clipboardImageRoundTripAndReadUri() throws Exception {
        AppHost host = started();
        // With an empty clipboard the channel answers null, not an error.
        assertNull(host.call(CONTENT, "clipboardImage", null).value);
        // These four bytes only need to survive the round trip. They are not a complete image.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        assertTrue(host.call(CONTENT, "copyImage", Map.of("data", png, "name", "x.png")).done);
        ClipData clip = host.app.getSystemService(ClipboardManager.class).getPrimaryClip();
        // The copied image goes onto the clipboard as a content Uri under the app's FileProvider
        // authority, not as raw bytes.
        assertEquals("com.meldero.holigramf.files", clip.getItemAt(0).getUri().getAuthority());
        Map<?, ?> image = (Map<?, ?>) host.call(CONTENT, "clipboardImage", null).value;
        assertArrayEquals(png, (byte[]) image.get("data"));
        // A copyImage call without image data is refused with "invalid_image".
        assertEquals("invalid_image", host.call(CONTENT, "copyImage", Map.of()).code);
        // read
        Uri uri = file(host.app.getCacheDir(), "r.txt", "abc");
        assertArrayEquals("abc".getBytes(), (byte[]) host.call(CONTENT, "read", Map.of("uri", uri.toString())).value);
        // A missing uri gives "invalid_uri". A path that does not exist gives "unreadable".
        assertEquals("invalid_uri", host.call(CONTENT, "read", Map.of()).code);
        assertEquals("unreadable", host.call(CONTENT, "read", Map.of("uri", "file:///nope/none")).code);
    }

    @Test
    public void keepScreenOnAndAppIcon() {
        AppHost host = started();
        // The boolean flag is passed under the empty key.
        host.call(CONTENT, "keepScreenOn", Map.of("", true));
        int flags = host.activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        host.call(CONTENT, "keepScreenOn", Map.of("", false));
        assertEquals(0, host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The launcher lists the enabled alias alone, with its own icon.
        assertEquals(List.of("AppIconAurora", R.drawable.ic_launcher_aurora), launcher(host));
        assertTrue(host.call(CONTENT, "setAppIcon", Map.of("", "ember")).done);
        assertEquals(List.of("AppIconEmber", R.drawable.ic_launcher_ember), launcher(host));
        assertTrue(host.call(CONTENT, "setAppIcon", Map.of("", "aurora")).done);
        assertEquals(List.of("AppIconAurora", R.drawable.ic_launcher_aurora), launcher(host));
        // An icon name that is not known is refused with "unknown_icon", and the current alias is
        // left alone.
        assertEquals("unknown_icon", host.call(CONTENT, "setAppIcon", Map.of("", "sky")).code);
    }

    /** The launcher entries, as alias name and icon each. */
    private static List<Object> launcher(AppHost host) {
        List<Object> out = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(host.app.getPackageName());
        for (ResolveInfo info : host.app.getPackageManager().queryIntentActivities(main, 0)) {
            out.add(info.activityInfo.name.substring(info.activityInfo.name.lastIndexOf('.') + 1));
            out.add(info.getIconResource());
        }
        return out;
    }

    @Test
    public void pictureInPictureRatioAndModeChanges() {
        AppHost host = started();
        // 3000 by 1000 gives a ratio of 3.0, which is capped at 239/100. The tall 1000 by 3000
        // case gives the inverse, 100/239. Leaving out the height clears the ratio to null.
        host.call(PIP, "setVideo", Map.of("width", 3000, "height", 1000));
        assertEquals(new Rational(239, 100), host.activity.aspectRatio);
        host.call(PIP, "setVideo", Map.of("width", 1000, "height", 3000));
        assertEquals(new Rational(100, 239), host.activity.aspectRatio);
        host.call(PIP, "setVideo", Map.of("width", 1000));
        assertNull(host.activity.aspectRatio);
        // Entering picture-in-picture reports false here.
        assertEquals(false, host.call(PIP, "enter", null).value);
        // A mode change is forwarded to Dart on the pip channel as "changed true".
        host.activity.onPictureInPictureModeChanged(true, new Configuration());
        assertTrue(host.dartCalls.contains("dart <- " + PIP + " changed true"));
    }

    @Test
    public void powerHelpers() {
        AppHost host = started();
        String pkg = host.app.getPackageName();
        // At first the package is not exempt from battery optimizations. The request call reports
        // false and opens the system request screen.
        assertEquals(false, host.call("comms/power", "isUnrestricted", null).value);
        assertEquals(false, host.call("comms/power", "ignoreBatteryOptimizations", null).value);
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                shadowOf(host.app).getNextStartedActivity().getAction());
        // Once the shadow marks the package as exempt, both checks report true. openAppBattery
        // then opens a screen whose data is "package:" followed by the package name.
        shadowOf(host.app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(pkg, true);
        assertEquals(true, host.call("comms/power", "isUnrestricted", null).value);
        assertEquals(true, host.call("comms/power", "ignoreBatteryOptimizations", null).value);
        assertEquals(true, host.call("comms/power", "openAppBattery", null).value);
        assertEquals("package:" + pkg, shadowOf(host.app).getNextStartedActivity().getDataString());
        // No Samsung battery screen resolves here, so the battery saver settings open instead.
        shadowOf(host.app).checkActivities(true);
        assertEquals(false, host.call("comms/power", "openSleepingApps", null).value);
        // Activity resolution checks are switched back off so the permission requests below are
        // not affected.
        shadowOf(host.app).checkActivities(false);
        // Without the permissions, the call reports false and asks for them with request code
        // 7712. After the three permissions are granted it reports true.
        assertEquals(false, host.call("comms/power", "askCallPermissions", null).value);
        assertEquals(7712, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        shadowOf(host.app).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS");
        assertEquals(true, host.call("comms/power", "askCallPermissions", null).value);
    }

    @Test
    public void keyDerivationAndRelaunch() {
        AppHost host = started();
        // The key derivation answer must equal Pqtunnel.deriveKeys called with the salt first and
        // the password second.
        assertEquals(Pqtunnel.deriveKeys("salt", "pw"),
                host.call("comms/kdf", "derive", Map.of("password", "pw", "salt", "salt")).value);
        assertEquals(true, host.call("com.meldero.holigramf/updates", "relaunchApp", null).value);
        Intent relaunch = shadowOf(host.app).getNextStartedActivity();
        assertEquals(RelaunchActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch intent targets RelaunchActivity and carries the current process id under
        // "relaunch_pid".
        assertEquals(android.os.Process.myPid(), relaunch.getIntExtra("relaunch_pid", -1));
        // Any other method on the updates channel is answered as not implemented.
        assertTrue(host.call("com.meldero.holigramf/updates", "other", null).notImplemented);
    }
}
