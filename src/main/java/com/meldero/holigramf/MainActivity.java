/*
 * Hosts the Flutter UI and connects native features to it over named method channels. It creates
 * these channels on each engine attach in configureFlutterEngine, and cleanUpFlutterEngine
 * detaches some of them. The pip and content channels are kept in fields so lifecycle callbacks
 * can reach Dart, for example to report picture-in-picture changes. aspectRatio is set only
 * through the pip channel and both turns picture-in-picture on and gives its shape. Share intents
 * that arrive in onCreate or onNewIntent are parsed on the main thread into stream URIs and a text
 * block. A numbered ShareTask on its own thread then processes them.
 */
package com.meldero.holigramf;

import android.app.Fragment;
import android.app.PictureInPictureParams;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.projection.MediaProjectionConfig;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.util.Rational;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.cloudwebrtc.webrtc.GetUserMediaImpl;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.collections.IntIterator;
import kotlin.io.FilesKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import unnamed.AudioProbeHandler;
import unnamed.AudioRouteManager;
import unnamed.BatteryStateTracker;
import unnamed.ByteFormatter;
import unnamed.CallActionState;
import unnamed.CallEventBridge;
import unnamed.ChannelCall;
import unnamed.ChannelForwarder;
import unnamed.ChannelSink;
import unnamed.ChatHeadRegistry;
import unnamed.CollectionConstants;
import unnamed.CollectionConverter;
import unnamed.CollectionUtil;
import unnamed.ContextChannelHandler;
import unnamed.DelayTable;
import unnamed.DispatchTask;
import unnamed.DragListener;
import unnamed.EngineMessenger;
import unnamed.FlutterHostActivity;
import unnamed.FlutterHostView;
import unnamed.FrameCallback;
import unnamed.HeyComputerPlugin;
import unnamed.InsetsListener;
import unnamed.IntHolder;
import unnamed.MapFactory;
import unnamed.NamedValue;
import unnamed.ObjectHolder;
import unnamed.OverlayState;
import unnamed.PlatformMethodHandler;
import unnamed.ShareTask;
import unnamed.VideoExportChannelHandler;
import unnamed.VisibilityTask;
import unnamed.WatchChannelHandler;

/**
 * Flutter host activity: registers the app's platform channels, hands incoming
 * share intents (ACTION_SEND / ACTION_SEND_MULTIPLE) to a worker thread and
 * drives picture-in-picture.
 */
public final class MainActivity extends FlutterHostActivity {
    public static final int DEFAULT_VALUE;

    /**
     * Set in configureFlutterEngine and nulled in cleanUpFlutterEngine, so it is null whenever no
     * engine is attached.
     */
    public ChannelSink contentChannel;
    /**
     * Null while no engine is attached; onPictureInPictureModeChanged then reports nothing to
     * Dart.
     */
    public ChannelSink pipChannel;
    /** PiP aspect ratio (clamped to [1/2.39, 2.39]); null → PiP disabled. */
    public Rational aspectRatio;
    /**
     * Cleared on engine cleanup together with the channel fields.
     */
    public OverlayState overlayState;
    public boolean active;
    public Map pendingArgs;
    /** Per-Activity share-request-id counter. */
    public int shareRequestCounter;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Serves the pip channel. Each branch answers the result exactly once, and any unknown method
     * name gets notImplemented.
     */
    public static void handlePipMethodCall(
            MainActivity activity, ChannelCall call, FrameCallback result) {
        switch (call.method) {
            case "available":
                // Returns true only when both hold: the device runs API 26 or later and it has the
                // picture-in-picture feature.
                result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && activity.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE));
                return;
            case "enter":
                result.success(activity.enterPipMode());
                return;
            case "setVideo": {
                // A missing width or height becomes 0. That leaves ratio null, which turns
                // picture-in-picture off instead of failing the call.
                Integer w = call.argument("width");
                int width = w != null ? w : 0;
                Integer h = call.argument("height");
                int height = h != null ? h : 0;
                Rational ratio = null;
                if (width > 0 && height > 0) {
                    // Ratios outside [1/2.39, 2.39] are clamped. 1920x1080 gives 1.78 and is kept
                    // as 1920/1080. 3000x1000 gives 3.0 and becomes 239/100. 400x1000 gives 0.4,
                    // which is below about 0.418, so it becomes 100/239.
                    double ar = (double) width / (double) height;
                    ratio = ar > 2.39 ? new Rational(239, 100)
                            : (ar < 1.0 / 2.39 ? new Rational(100, 239)
                            : new Rational(width, height));
                }
                activity.aspectRatio = ratio;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PictureInPictureParams.Builder builder =
                            new PictureInPictureParams.Builder();
                    if (activity.aspectRatio != null) {
                        builder.setAspectRatio(activity.aspectRatio);
                    }
                    // On API 31 and later the system enters picture-in-picture by itself only
                    // while a ratio is set. Older versions depend on onUserLeaveHint instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        builder.setAutoEnterEnabled(activity.aspectRatio != null);
                    }
                    // A failure to apply the params is ignored. The stored aspectRatio still
                    // controls enterPipMode and onUserLeaveHint, and Dart still receives success.
                    try {
                        activity.setPictureInPictureParams(builder.build());
                    } catch (Exception ignored) {
                    }
                }
                result.success(null);
                return;
            }
            default:
                result.notImplemented();
        }
    }

    /** Collects the URIs of a ClipData's items, falling back to each item's intent data. */
    public static List<Uri> getUrisFromClipData(ClipData clip) {
        // A null clip returns the shared empty constant rather than a new list.
        if (clip == null) return CollectionConstants.EMPTY;

        IntProgression indices = RangesKt.until(0, clip.getItemCount());
        List<Uri> result = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            Uri uri = clip.getItemAt(index).getUri();
            // Items that have neither a URI nor an intent with data are skipped, so the result can
            // be shorter than the item count.
            if (uri == null) {
                Intent itemIntent = clip.getItemAt(index).getIntent();
                uri = itemIntent != null ? itemIntent.getData() : null;
            }
            if (uri != null) result.add(uri);
        }

        return result;
    }

    /**
     * Runs on each engine attach. Every channel below uses this engine's messenger, and the static
     * fields set here keep pointing at it until the next attach or cleanup replaces them.
     */
    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        EngineMessenger messenger = flutterEngine.dartExecutor.messenger;
        // These three holders go only to the video handler and give it mutable state that lasts as
        // long as its channel.
        ObjectHolder transformer = new ObjectHolder();
        ObjectHolder output = new ObjectHolder();
        ObjectHolder pendingResult = new ObjectHolder();
        new ChannelSink(messenger, "com.meldero.holigram/video").setHandler(
                new VideoExportChannelHandler(transformer, output, pendingResult,
                        getApplicationContext()));

        ChannelSink callActions = new ChannelSink(messenger, "com.meldero.holigram/call-actions");
        CallActionState.channel = callActions;
        CallEventBridge.listener = new ChannelForwarder(callActions, 3);
        // Pending call-action state is reset on every attach, so a new engine starts with no
        // queued action or arguments.
        CallActionState.pendingAction = null;
        CallActionState.pendingArguments = null;
        callActions.setHandler(new ContextChannelHandler(getApplicationContext(), 0));

        new ChannelSink(messenger, "comms/power").setHandler(new PlatformMethodHandler(this, 1));
        new ChannelSink(messenger, "comms/kdf").setHandler(new PlatformMethodHandler(this, 2));

        // Stored statically from the application context, so it does not depend on this activity
        // instance.
        AudioRouteManager.audioManager =
                (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        new ChannelSink(messenger, "com.meldero.holigramf/audio-probe")
                .setHandler(new AudioProbeHandler(12));

        new ChannelSink(messenger, "com.meldero.holigramf/read-aloud")
                .setHandler(new ContextChannelHandler(getApplicationContext(), 2));

        ChannelSink heyComputer = new ChannelSink(messenger, "com.meldero.holigramf/hey-computer");
        heyComputer.setHandler(new PlatformMethodHandler(this, 0));
        HeyComputerPlugin.channel = heyComputer;

        new ChannelSink(messenger, "com.meldero.holigramf/interview")
                .setHandler(new ContextChannelHandler(getApplicationContext(), 1));

        new ChannelSink(messenger, "com.meldero.holigramf/updates")
                .setHandler(new PlatformMethodHandler(this, 5));

        new ChannelSink(messenger, "com.meldero.holigramf/watch")
                .setHandler(new WatchChannelHandler(27));

        // Tracking starts in the foreground state. onResume and onPause then toggle it.
        BatteryStateTracker tracker = BatteryStateTracker.INSTANCE;
        tracker.attach(getApplicationContext(), messenger);
        tracker.setForeground(true);

        ChannelSink pip = new ChannelSink(messenger, "com.meldero.holigramf/pip");
        pip.setHandler(new PlatformMethodHandler(this, 3));
        // Kept so onPictureInPictureModeChanged can push mode changes to Dart.
        pipChannel = pip;

        (contentChannel = new ChannelSink(messenger, "com.meldero.holigramf/content"))
                .setHandler(new PlatformMethodHandler(this, 4));
    }

    /**
     * Detaches the handlers this activity keeps references to and clears picture-in-picture state.
     * With aspectRatio null, enterPipMode and onUserLeaveHint do nothing until Dart sends setVideo
     * again.
     */
    @Override
    public final void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        ChannelSink content = contentChannel;
        if (content != null) {
            content.setHandler(null);
        }
        contentChannel = null;
        overlayState = null;
        ChannelSink pip = pipChannel;
        if (pip != null) {
            pip.setHandler(null);
        }
        pipChannel = null;
        aspectRatio = null;
        // The hey-computer channel is static, so it is both detached and nulled, leaving no
        // reference to the old engine's channel.
        ChannelSink heyComputer = HeyComputerPlugin.channel;
        if (heyComputer != null) {
            heyComputer.setHandler(null);
        }
        HeyComputerPlugin.channel = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            View content = findViewById(android.R.id.content);
            if (content != null) {
                content.setOnApplyWindowInsetsListener(new InsetsListener(this));
            }
        }
        // Only a fresh creation handles the intent, because after recreation savedInstanceState is
        // non-null. A wake intent that HeyComputerPlugin consumes is never also treated as a
        // share.
        if (savedInstanceState == null
                && !HeyComputerPlugin.handleWakeIntent(this, getIntent())) {
            handleShareIntent(getIntent());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before handling so that getIntent later returns this intent, whose
        // action handleShareIntent clears.
        setIntent(intent);
        if (!HeyComputerPlugin.handleWakeIntent(this, intent)) {
            handleShareIntent(intent);
        }
    }

    @Override
    public final void onPause() {
        BatteryStateTracker.INSTANCE.setForeground(false);
        ChatHeadRegistry.INSTANCE.visible = false;
        Handler handler = ChatHeadRegistry.handler;
        VisibilityTask task = ChatHeadRegistry.visibilityTask;
        // Removing before posting keeps at most one visibility task queued when pauses come in
        // quick succession.
        handler.removeCallbacks(task);
        handler.post(task);
        super.onPause();
    }

    @Override
    public final void onPictureInPictureModeChanged(
            boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The change is dropped when no engine is attached.
        if (pipChannel != null) {
            pipChannel.invokeMethod("changed", isInPictureInPictureMode, null);
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        View view = (FlutterHostView) findViewById(FlutterHostActivity.FLUTTER_VIEW_ID);
        if (view != null) {
            // A new DragListener is set on every resume and replaces the earlier one.
            view.setOnDragListener(new DragListener(this));
        }
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The four delayed tasks share one holder that starts at -1. DelayTable.delays must
            // hold at least four entries.
            IntHolder holder = new IntHolder();
            holder.value = -1;
            for (int i = 0; i < 4; i++) {
                view.postDelayed(new DispatchTask(24, holder, view), DelayTable.delays[i]);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code completes the pending hey-computer permission call. An empty
        // grantResults array, which the platform gives for an interrupted request, counts as
        // denied.
        if (requestCode == 7422) {
            boolean granted = grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            FrameCallback pending = HeyComputerPlugin.pendingPermissionResult;
            if (pending != null) {
                pending.success(granted);
            }
            // Cleared after answering so the same pending result can never be completed twice.
            HeyComputerPlugin.pendingPermissionResult = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BatteryStateTracker.INSTANCE.setForeground(true);
        ChatHeadRegistry.INSTANCE.visible = true;
        // Cancels a visibility task still queued from onPause if it has not run yet, so a quick
        // pause and resume leaves visible true.
        ChatHeadRegistry.handler.removeCallbacks(ChatHeadRegistry.visibilityTask);
    }

    /** API 26-30 have no PiP auto-enter, so enter explicitly here. */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        int sdk = Build.VERSION.SDK_INT;
        // A null ratio means Dart has turned picture-in-picture off, so leaving the app then does
        // nothing.
        if (sdk >= Build.VERSION_CODES.O && sdk < Build.VERSION_CODES.S && aspectRatio != null) {
            enterPipMode();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Repeats the delayed dispatch from onPostResume on every focus gain, each time with a
        // fresh holder.
        if (hasFocus) {
            View view = (FlutterHostView) findViewById(FlutterHostActivity.FLUTTER_VIEW_ID);
            if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                IntHolder holder = new IntHolder();
                holder.value = -1;
                for (int i = 0; i < 4; i++) {
                    view.postDelayed(new DispatchTask(24, holder, view), DelayTable.delays[i]);
                }
            }
        }
    }

    /** Copies a shared content URI into a fresh cache subdirectory, streamed and
     *  capped at {@code maxBytes}. Failures throw and remove the directory.
     */
    public final Map copyAttachmentToCache(
            Uri uri, String declaredMime, String kind, long maxBytes, String label)
            throws IOException {
        ContentResolver resolver = getContentResolver();
        String mime = resolver.getType(uri);
        if (mime == null) {
            mime = (declaredMime != null && declaredMime.indexOf('*') < 0)
                    ? declaredMime : "application/octet-stream";
        }
        String displayName = null;
        {
            Cursor cursor = null;
            try {
                cursor = resolver.query(
                        uri, new String[]{ OpenableColumns.DISPLAY_NAME }, null, null, null);
                // Only the first row's first column is read. An empty cursor leaves displayName
                // null.
                if (cursor != null && cursor.moveToFirst()) displayName = cursor.getString(0);
            } catch (Exception ignored) {
                // Metadata is best-effort: some providers can open but not query.
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        // The extension matters only when no display name was found. For example, label Photo with
        // image/jpeg gives Photo attachment.jpg.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        String safeName = displayName != null ? displayName
                : (label + " attachment" + (ext != null ? "." + ext : ""));
        // Path separators, reserved characters and control characters become underscores before
        // trimming, so a/b:c.pdf becomes a_b_c.pdf. A name that ends up empty becomes attachment.
        String cleanName = StringsKt.trim(
                Pattern.compile("[\\\\/:*?\"<>|\\x00-\\x1F]").matcher(safeName).replaceAll("_"))
                .toString();
        if (cleanName.isEmpty()) cleanName = "attachment";
        // Keeps the last 120 characters so the extension survives. A 150-character name loses its
        // first 30; shorter names are unchanged.
        cleanName = cleanName.substring(cleanName.length() - Math.min(cleanName.length(), 120));
        // Each copy gets its own random subdirectory, so equal names never overwrite each other
        // and a failure can delete the whole directory.
        File dir = new File(getCacheDir(), kind + "/" + UUID.randomUUID());
        dir.mkdirs();
        File dest = new File(dir, cleanName);
        InputStream stream;
        // If opening fails, the still-empty directory is removed before the exception is rethrown.
        try {
            stream = resolver.openInputStream(uri);
        } catch (Exception e) {
            FilesKt.deleteRecursively(dir);
            throw e;
        }
        try (InputStream in = stream) {
            // A provider that returns no stream is treated as an error, so the catch below removes
            // the directory in this case too.
            if (in == null) throw new IllegalArgumentException(label + " content is unavailable.");
            try (FileOutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buf)) >= 0) {
                    total += n;
                    // The limit is checked before the chunk is written, so the file never holds
                    // more than maxBytes. The MB figure uses integer division, so a 10.5 MB limit
                    // is reported as 10 MB.
                    if (total > maxBytes) {
                        throw new IllegalArgumentException(label + " attachment exceeds "
                                + (maxBytes / (1024 * 1024)) + " MB.");
                    }
                    out.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            FilesKt.deleteRecursively(dir);
            throw e;
        }
        // size is read after both streams have closed, so it reflects the complete file. uri holds
        // a plain absolute path, not a content URI.
        return MapFactory.mapOf(
                new NamedValue("name", cleanName), new NamedValue("uri", dest.getAbsolutePath()),
                new NamedValue("mimeType", mime), new NamedValue("size", dest.length()));
    }

    /**
     * Only the WebRTC plugin's screen-capture permission fragment is intercepted. requestCode and
     * options pass through unchanged, so the result still reaches that fragment.
     */
    @Override
    public final void startActivityFromFragment(
            Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // Newer platforms: let the user pick a window or the full screen for capture,
        // unless the request asks for the full screen only.
        if (Build.VERSION.SDK_INT >= 37
                && fragment instanceof GetUserMediaImpl.ScreenRequestPermissionsFragment) {
            Bundle arguments = fragment.getArguments();
            // A missing argument bundle counts as not full-screen-only.
            if (arguments == null || !arguments.getBoolean("FULL_SCREEN_ONLY", false)) {
                // The SDK 35 library has no MediaProjectionConfig.Builder: the user-choice config
                // lets the user pick a window or the full screen.
                MediaProjectionConfig config = MediaProjectionConfig.createConfigForUserChoice();
                intent = getSystemService(MediaProjectionManager.class)
                        .createScreenCaptureIntent(config);
            }
        }
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /** Enters picture-in-picture with the current aspect ratio; false when
     *  unsupported, disabled or refused. */
    public final boolean enterPipMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || aspectRatio == null) {
            return false;
        }
        // Any exception from the platform call is reported as false and not propagated.
        try {
            return enterPictureInPictureMode(
                    new PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null intent, or any action other than the two send actions, returns before the intent is
     * touched.
     */
    public final void handleShareIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        boolean isSingle = Intent.ACTION_SEND.equals(action);
        boolean isMultiple = Intent.ACTION_SEND_MULTIPLE.equals(action);
        if (!isSingle && !isMultiple) return;

        final ArrayList<Uri> streams = new ArrayList<>();
        if (isSingle) {
            Parcelable extra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            // Extras that are not Uri objects are dropped, in both the single and the multiple
            // branch.
            Uri uri = extra instanceof Uri ? (Uri) extra : null;
            if (uri != null) streams.add(uri);
        } else {
            ArrayList<Parcelable> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (list != null) {
                List<Uri> uris = new ArrayList<>();
                for (Parcelable item : list) {
                    if (item instanceof Uri) uris.add((Uri) item);
                }
                streams.addAll(uris);
            }
        }
        // Some senders deliver the streams only via ClipData.
        if (streams.isEmpty()) {
            streams.addAll(getUrisFromClipData(intent.getClipData()));
        }

        // Subject and text are trimmed, empty ones are dropped and duplicates are removed before
        // joining with newlines. Subject Hi with text Hi gives Hi. Subject Hi with text link gives
        // two lines.
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        ArrayList parts = ByteFormatter.listOf(
                new String[]{subject, text != null ? text.toString() : null});
        ArrayList<String> trimmed = new ArrayList<>(CollectionConverter.collectionSize(parts));
        for (Object part : parts) {
            trimmed.add(StringsKt.trim((String) part).toString());
        }
        ArrayList<String> nonEmpty = new ArrayList<>();
        for (String part : trimmed) {
            if (part.length() > 0) nonEmpty.add(part);
        }
        String shareText = CollectionUtil.joinToString(
                CollectionUtil.distinct(CollectionUtil.copyOf(nonEmpty)),
                "\n", null, null, null, 62);

        // Clear the action so the same share is not handled again.
        intent.setAction(null);

        // This return comes after the action is cleared, so even an empty share is not looked at
        // again.
        if (streams.isEmpty() && shareText.isEmpty()) return;

        // Copy the shared content off the main thread.
        final String declaredMime = intent.getType();
        // Ids start at 1 and grow for each share, so every thread started by this instance gets a
        // distinct id.
        final int requestId = ++shareRequestCounter;
        new Thread(
                new ShareTask(streams, this, declaredMime, requestId, shareText))
                .start();
    }
}
