/*
 * Connects a Flutter method channel to Android conversation bubbles. onMethodCall dispatches each
 * named call; the "show" path checks arguments, resolves a head entry through
 * HologramHeadManager.withStore, and then either posts at once or parks a task in
 * ChatHeadRegistry.queue.deferred. postHeadNotification builds a bubble's parts in a fixed order:
 * an avatar bitmap (decoded icon or drawn initials), a sender Person, a long-lived dynamic
 * shortcut, a MessagingStyle of up to 25 lines, bubble metadata with its PendingIntents, a channel
 * if one is absent, and finally the notification. Shared state lives in static registries:
 * HologramHeadManager.listeners, guarded by its LOCK, and ChatHeadRegistry.enabled with its queue.
 * The plugin itself keeps only the context and channel set in onAttachedToEngine, which runs
 * before any call can reach the handler.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.meldero.holigram.chatheads.HeadDismissReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Registered once per engine binding; the instance fields are written on attach and read by every
 * handler below.
 */
public final class ChatHeadsPlugin implements FlutterPlugin, MethodCallHandler {
    /**
     * Application context from the binding, null until onAttachedToEngine; every system service,
     * shortcut and PendingIntent below is created from it.
     */
    public Context context;
    /**
     * Flipped to true on attach and to false on detach.
     */
    public boolean attached;
    public ChannelSink channel;

    /**
     * Kept in a single final field so the object removed on detach is the same one that was added
     * on attach.
     */
    public final BrightnessCallback listener = new BrightnessCallback(this, 5);

    @Override
    public void onAttachedToEngine(final FlutterPluginBinding binding) {
        this.context = binding.applicationContext;
        // The channel name must match the Dart side exactly, or calls never arrive here.
        channel = new ChannelSink(binding.binaryMessenger,
                "com.meldero.holigram/chat-heads");
        channel.setMethodCallHandler(this);
        attached = true;
        // The listener set is static and shared across engines, so it is only changed while
        // holding HologramHeadManager.LOCK.
        synchronized (HologramHeadManager.LOCK) {
            HologramHeadManager.listeners.add(listener);
        }
    }

    @Override
    public void onDetachedFromEngine(final FlutterPluginBinding binding) {
        attached = false;
        synchronized (HologramHeadManager.LOCK) {
            HologramHeadManager.listeners.remove(listener);
        }
        // Clearing the handler stops further calls from reaching this instance once the engine is
        // gone.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(
            final MethodCall call,
            final FlutterResult result) {
        // Any exception from a branch, including a ClassCastException from a mistyped argument, is
        // returned to Dart as a "chat_heads" error instead of propagating.
        try {
            switch (call.method) {
            // Bubbles are reported as supported only from API 30 (R) on.
            case "supported" -> result.success(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
            // Answers "unsupported" below R; otherwise it answers one of "all", "selected" or
            // "none".
            case "bubblePreference" -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    result.success("unsupported");
                    break;
                }
                final var manager = context.getSystemService(
                        NotificationManager.class);
                final String value;

                // getBubblePreference exists only from API 31 (S); on API 30 the older boolean
                // check can only yield "all" or "none".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    value = switch (manager.getBubblePreference()) {
                    case NotificationManager.BUBBLE_PREFERENCE_ALL ->
                            "all";
                    case NotificationManager.BUBBLE_PREFERENCE_SELECTED ->
                            "selected";
                    default -> "none";
                    };
                } else {
                    //noinspection deprecation
                    value = manager.areBubblesAllowed()
                            ? "all" : "none";
                }

                result.success(value);
            }
            // A direct show passes force=false and no existing entry, so showHead performs its own
            // lookup.
            case "show" -> result.success(showHead(call, false, null));
            case "rearmHead" -> {
                // A missing accountId becomes the empty string; the whole call is handed to
                // HeadCallback, and withStore's return value goes back to Dart unchanged.
                final var accountId = (String) call.argument("accountId");
                result.success(
                        HologramHeadManager.withStore(context, accountId != null ? accountId : "", null,
                                new HeadCallback(call, 0)));
            }
            // Unlike the neighbouring branches, null arguments are passed through to setOwner as
            // null rather than defaulted.
            case "setHeadOwner" -> result.success(
                    HologramHeadManager.setOwner(
                            context,
                            (String) call.argument("accountId"),
                            (String) call.argument("ownerSession"),
                            (String) call.argument("expectedOwnerSession")));
            case "dismissHead" -> result.success(dismissHead(call));
            case "getHeadDismissals" -> {
                // Returns whatever updatePolicy produces; a missing accountId is sent as "".
                final var accountId = (String) call.argument("accountId");
                result.success(
                        HologramHeadManager.updatePolicy(context,
                                accountId != null ? accountId : "", new StoreFunction(1)));
            }
            case "setHeadPin" -> {
                final var accountId = (String) call.argument("accountId");
                result.success(
                        HologramHeadManager.updatePolicy(context,
                                accountId != null ? accountId : "", new BrightnessCallback(call, 6)));
            }
            // Uses the same "chat-head:" prefix as postHeadNotification, so it removes the
            // shortcut pushed there for this contact.
            case "remove" -> {
                final var contactIdArg = (String) call.argument("contactId");
                final var contactId = contactIdArg != null ? contactIdArg : "";
                ShortcutManagerCompat.removeLongLivedShortcuts(context,
                        ListUtil.listOf("chat-head:".concat(contactId)));
                result.success(null);
            }
            case "setEnabled" -> {
                // A missing enabled argument counts as false; turning the feature off also
                // discards every deferred show task at once.
                final var enabledArg = (Boolean) call.argument("enabled");
                final boolean enabled = enabledArg != null ? enabledArg : false;
                ChatHeadRegistry.enabled = enabled;
                if (!enabled) {
                    ChatHeadRegistry.queue.deferred.clear();
                }
                result.success(null);
            }
            case "clearDeferred" -> {
                ChatHeadRegistry.queue.deferred.clear();
                result.success(null);
            }
            case "dropDeferred" -> {
                // A null tag list filters with an empty set; deferred keys have the form
                // accountId:tag:id, as built in showHead.
                final var tags = (List) call.argument("tags");
                final Set tagSet = tags != null ? CollectionUtil.toSet(tags) : EmptySets.INSTANCE;
                CollectionFilters.filterInPlace(ChatHeadRegistry.queue.deferred.keySet(),
                        new BrightnessCallback(tagSet, 2), true);
                result.success(null);
            }
            case "openSettings" -> {
                openBubbleSettings();
                result.success(null);
            }
            case "closeIncomingCallScreen" -> {
                // setPackage limits delivery of the ended-call broadcast to receivers in this app,
                // and ACCEPTED false marks the call as not taken.
                final var action = context.getPackageName() + ".com.hiennv.flutter_callkit_incoming.ACTION_ENDED_CALL_INCOMING";
                context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra("ACCEPTED", false));
                result.success(null);
            }
            case "preserveOnRead" -> {
                // Answers true only on R and above, and only when an active notification with the
                // same id and tag still carries bubble metadata. Objects.equals lets a null tag
                // match a notification posted without a tag.
                final var id = (Integer) call.argument("id");
                final var tag = (String) call.argument("tag");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    for (var notification : context.getSystemService(NotificationManager.class).getActiveNotifications()) {
                        if (!Objects.equals(id, notification.getId())
                                || !Objects.equals(tag, notification
                                .getTag())
                                || notification.getNotification()
                                .getBubbleMetadata() == null) {
                            continue;
                        }
                        result.success(true); return;
                    }
                }
                result.success(false);
            }
            // Unknown method names are answered with notImplemented, so Dart receives a
            // MissingPluginException rather than a hang.
            default -> result.notImplemented();
            }
        } catch (final Exception e) {
            result.error("chat_heads", e.getMessage(), null);
        }
    }

    /**
     * Returns false when id, channelId or contactId is missing, when accountId is null or blank,
     * when the lookup finds no entry, or when the session check fails. It returns true when the
     * show is deferred, and also when the registry is disabled and nothing is posted at all. Tag
     * and messageId are optional.
     */
    public final boolean showHead(
            final MethodCall call,
            final boolean force,
            final ChatHeadEntry existing) {
        final var idArg = (Integer) call.argument("id");
        if (idArg == null) return false;
        final int id = idArg;
        final var tag = (String) call.argument("tag");
        final var channelId = (String) call.argument("channelId");
        if (channelId == null) return false;
        final var contactId = (String) call.argument("contactId");
        if (contactId == null) return false;
        final var accountId =
                (String) call.argument("accountId");
        if (accountId == null || StringUtil.isBlank(accountId)) return false;
        final var messageIdArg = (String) call.argument("messageId");
        final var messageId = messageIdArg != null ? messageIdArg : "";
        final var messageTimeArg = (Number) call.argument("messageTime");
        // Dart ints may arrive as Integer or Long, so messageTime is read as a Number; when absent
        // it becomes 0.
        final long messageTime = messageTimeArg != null ? messageTimeArg.longValue() : 0L;
        final ChatHeadEntry entry;
        // Callers that already hold an entry pass it in as existing, which skips the lookup.
        if (existing == null) {
            entry = (ChatHeadEntry)
                    HologramHeadManager
                            .withStore(context, accountId, null,
                                    new HeadLookup(contactId,
                                            messageId, messageTime, call));
            if (entry == null) return false;
        } else {
            entry = existing;
        }
        final var session = entry.session;
        // The session check must return exactly Boolean.TRUE; both null and false stop the show.
        if (!NullSafeEquals.areEqual(HologramHeadManager.withStore(context, accountId, session,
                new HeadCallback(entry, 1)), Boolean.TRUE)) {
            return false;
        }
        // Example: account "a1", tag null and id 7 give "a1:null:7", because string concatenation
        // renders a null tag as "null".
        final var deferKey = accountId + ":" + tag + ":" + id;
        final var deferred = new DeferredShow(this, call, entry, 0);
        if (ChatHeadRegistry.enabled) {
            final var queue = ChatHeadRegistry.queue;
            final var task = new TaskAdapter(deferred, 2);
            // Post right away when nothing is queued or in flight; otherwise defer under the key.
            if (!queue.suspended && queue.pending.isEmpty() && !queue.running) {
                // The lambda receives the store and session from withStore; a null result from it
                // is turned into false.
                final var shown = (Boolean) HologramHeadManager.withStore(context, accountId, session,
                        (store, headSession) -> postHeadNotification(entry, this, call, force, id, tag,
                                channelId, contactId, accountId, messageId, messageTime,
                                (MessageStateStore) store, (HeadSession) headSession));
                if (shown != null) {
                    return shown;
                }
                return false;
            }
            // Map put replaces any earlier task under the same key, so only the latest show for
            // each account, tag and id stays queued.
            queue.deferred.put(deferKey, task);
        }
        // true here means the call was accepted: either queued for later or skipped because the
        // registry is disabled.
        return true;
    }

    /**
     * Static with the plugin passed in, so it can run inside the withStore callback. It returns
     * false when the store no longer matches the entry's key, when the shortcut or bubble intent
     * checks fail, or when notify throws SecurityException; otherwise it posts and returns true.
     */
    public static boolean postHeadNotification(
            final ChatHeadEntry head,
            final ChatHeadsPlugin plugin,
            final MethodCall call,
            final boolean force,
            final int id,
            final String tag,
            final String channelId,
            final String contactId,
            final String accountId,
            final String messageId,
            final long messageTime,
            final MessageStateStore store,
            final HeadSession headSession) {
        final var entryKey = head.key;
        // This check runs before any side effect, so a mismatched key leaves shortcuts and
        // notifications untouched.
        if (!store.matches(entryKey)) {
            return false;
        }
        final var revision = entryKey.revision;
        final var contactState = (MessageStateStore.MessageState) store.states.get(entryKey.id);
        if (contactState != null) {
            // Remember the revision, keeping at most 128 of them.
            final Set seen = contactState.issuedRevisions;
            seen.add(revision);
            // With 128 revisions stored, adding a new one makes 129, and one pass removes the
            // first element in iteration order.
            while (seen.size() > 128) {
                seen.remove(CollectionUtil.first(seen));
            }
        }
        final var ownerRevision = head.session.ownerRevision;
        final var nameArg = (String) call.argument("name");
        // A missing name falls back to "Agent", which also drives the initials: trimmed code
        // points A,g,e,n,t give "Ag".
        final var name = nameArg != null ? nameArg : "Agent";
        final var payload = (String) call.argument("payload");
        final var iconBytes = (byte[]) call.argument("icon");
        // force implies silent and never expands; without force only an explicit true from Dart
        // turns on either flag.
        final boolean silent = force || Boolean.TRUE.equals(call.argument("silent"));
        final boolean expand = !force && Boolean.TRUE.equals(call.argument("expand"));
        final var rawLines = (List<Map<?, ?>>) call.argument("lines");
        final List<Map<?, ?>> lines = rawLines == null
                ? (List<Map<?, ?>>) (List<?>) EmptyLists.INSTANCE
                : rawLines;
        var summary = "";
        // decodeByteArray returns null for bytes it cannot decode, which falls into the
        // generated-avatar branch just like a missing icon.
        Bitmap avatar = iconBytes == null ? null
                : BitmapFactory.decodeByteArray(iconBytes, 0,
                iconBytes.length);
        if (avatar == null) {
            final int color = parseChatHeadColor((String) call.argument("colorHex"));
            // Convert to HSL to derive a light background and a dark foreground of the same hue.
            final var hsl = new float[3];
            final float red = Color.red(color) / 255.0F;
            final float green = Color.green(color) / 255.0F;
            final float blue = Color.blue(color) / 255.0F;
            final float max = Math.max(red, Math.max(green, blue));
            final float min = Math.min(red, Math.min(green, blue));
            final float delta = max - min;
            final float lightness = (max + min) / 2.0F;
            final float saturation;
            final float hue;
            if (max == min) {
                saturation = 0.0F;
                hue = 0.0F;
            } else {
                // Worked with the default colour rgb(124,140,255): r≈0.486, g≈0.549, b=1, so
                // max=b, delta≈0.514 and lightness≈0.743. Hue = 4 + (r−g)/delta ≈ 3.878, which is
                // about 232.7° after multiplying by 60. Saturation = 0.514/(1−|2·0.743−1|) = 1.0.
                hue = max == red ? (green - blue) / delta % 6.0F
                        : max == green ? (blue - red) / delta + 2.0F
                        : 4.0F + (red - green) / delta;
                saturation = delta / (1.0F - Math.abs(lightness * 2.0F - 1.0F));
            }
            // In the red case a green value below blue gives a negative hue, and % keeps the sign,
            // so 360 is added back.
            float degrees = hue * 60.0F % 360.0F;
            if (degrees < 0.0F) {
                degrees += 360.0F;
            }
            hsl[0] = degrees < 0.0F ? 0.0F : Math.min(degrees, 360.0F);
            hsl[1] = saturation < 0.0F ? 0.0F : Math.min(saturation, 1.0F);
            hsl[2] = lightness < 0.0F ? 0.0F : Math.min(lightness, 1.0F);
            // Only hue survives unchanged: saturation is raised to at least 0.7 and lightness is
            // replaced, with 0.72 for the background fill and 0.18 for the text.
            hsl[1] = MathUtil.coerceIn(hsl[1], 0.7F, 1.0F);
            hsl[2] = 0.72F;
            final int background = ColorConversions.hslToColor(hsl);
            hsl[2] = 0.18F;
            final int foreground = ColorConversions.hslToColor(hsl);
            // The avatar is a 192×192 px square, and the initials are centred on its midpoint (96,
            // 96).
            avatar = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
            final var canvas = new Canvas(avatar);
            canvas.drawColor(background);
            // Initials: the first two code points of the trimmed name.
            final int[] codePoints = StringUtil.trim(name).toString().codePoints().toArray();
            final List initialCodePoints;
            // Counting code points rather than chars keeps a surrogate-pair emoji as one initial;
            // with two or fewer, all of them are used, and an empty trimmed name gives "?".
            if (2 < codePoints.length) {
                final var firstTwo = new ArrayList<Integer>(2);
                int count = 0;
                for (final int codePoint : codePoints) {
                    firstTwo.add(codePoint);
                    count++;
                    if (count == 2) {
                        break;
                    }
                }
                initialCodePoints = firstTwo;
            } else {
                initialCodePoints = ArrayUtil.toList(codePoints);
            }
            final String initials;
            if (initialCodePoints.isEmpty()) {
                initials = "?";
            } else {
                // The first initial is uppercased and the second lowercased with Locale.ROOT, so
                // "bob" becomes "Bo" whatever the device locale.
                final var first = new String(Character.toChars(
                        ((Number) initialCodePoints.get(0)).intValue())).toUpperCase(Locale.ROOT);
                final String second;
                if (initialCodePoints.size() == 2) {
                    second = new String(Character.toChars(
                            ((Number) initialCodePoints.get(1)).intValue())).toLowerCase(Locale.ROOT);
                } else {
                    second = "";
                }
                initials = first.concat(second);
            }
            final var paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(foreground);
            // 57.6 px is 0.3 of the 192 px side.
            paint.setTextSize(57.600002F);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setTextAlign(Paint.Align.CENTER);
            final float descent = paint.descent();
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyph box is centred vertically on 96.
            canvas.drawText(initials, 96.0F, 96.0F - (paint.ascent() + descent) / 2.0F, paint);
        }
        final var icon = IconCompat.createWithAdaptiveBitmap(avatar);
        final var senderBuilder = new PersonBuilder();
        senderBuilder.name = name;
        senderBuilder.key = contactId;
        senderBuilder.icon = icon;
        senderBuilder.important = true;
        final var sender = senderBuilder.build();
        // The same id is used by the "remove" call, by the notification's shortcutId and by both
        // LocusIds, which ties the notification to this shortcut.
        final var shortcutId = "chat-head:".concat(contactId);

        final var context = plugin.context;
        final var shortcut = new ShortcutBuilder();
        shortcut.context = context;
        shortcut.id = shortcutId;
        shortcut.label = name;
        shortcut.longLabel = name;
        shortcut.icon = icon;
        shortcut.persons = new Person[]{sender};
        shortcut.longLived = true;
        shortcut.locusId = new LocusId(shortcutId);
        shortcut.intents = new Intent[]{plugin.buildHeadIntent(contactId).setAction(Intent.ACTION_VIEW)};
        // A name sent from Dart as "" reaches this check, since the "Agent" fallback only applies
        // when the argument is null.
        if (TextUtils.isEmpty(shortcut.label)) {
            ErrorReporter.report("Shortcut must have a non-empty label");
            return false;
        }
        if (shortcut.intents == null || shortcut.intents.length == 0) {
            ErrorReporter.report("Shortcut must have an intent");
            return false;
        }
        // The shortcut is pushed before notify, because a bubble is only shown for a notification
        // linked to a long-lived shortcut on Android 11 and later.
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut);
        final var endPersonBuilder = new PersonBuilder();
        endPersonBuilder.name = "You";
        final var endPerson = endPersonBuilder.build();

        // The conversation's own user is named "You"; lines marked fromMe are attributed to it
        // through a null person.
        final var style = new MessagingStyle(endPerson);
        style.mIsGroupConversation = Boolean.FALSE;
        for (Map<?, ?> line : lines) {
            final var textArg = line.get("text");
            final var text = textArg instanceof String ? (String) textArg : null;
            // Lines without a String text are skipped, and a missing numeric timestamp falls back
            // to the current time.
            if (text == null) continue;
            final var timestampArg = line.get("timestamp");
            final long timestamp = timestampArg instanceof Number ? ((Number) timestampArg).longValue() : System.currentTimeMillis();
            // Own messages carry no person.
            final var author = NullSafeEquals.areEqual(line.get("fromMe"), Boolean.TRUE) ? null : sender;

            final var message = new Message(text, timestamp, author);
            final var messages = style.mMessages;
            messages.add(message);
            // Keeps the newest 25: when the 26th message is appended, index 0, the oldest, is
            // dropped.
            if (messages.size() > 25) {
                messages.remove(0);
            }
        }

        final int sdkInt = Build.VERSION.SDK_INT;
        // From S on, the bubble's activity PendingIntent must be mutable, and the FLAG_MUTABLE
        // constant only exists from API 31.
        final int mutableFlag = sdkInt >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        // The notification id is the request code, so each head gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        final var bubbleIntent = PendingIntent.getActivity(context, id, plugin.buildHeadIntent(contactId), mutableFlag | PendingIntent.FLAG_UPDATE_CURRENT);

        // The data URI puts account, contact, revision and ownerRevision into the Intent's
        // identity. Without it, dismiss intents that differ only in extras would collapse into one
        // PendingIntent, and an older revision's extras would be overwritten.
        final var intent = new Intent(context, HeadDismissReceiver.class)
                .setData((new Uri.Builder()).scheme("hologram-head-dismiss")
                        .authority("head")
                        .appendPath(accountId)
                        .appendPath(contactId)
                        .appendPath(String.valueOf(revision))
                        .appendPath(String.valueOf(ownerRevision)).build())
                .putExtra("accountId", accountId)
                .putExtra("contactId", contactId)
                .putExtra("messageId", messageId)
                .putExtra("messageTime", messageTime)
                .putExtra("revision", revision)
                .putExtra("ownerRevision", ownerRevision);
        final var dismissIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final var bubbleBuilder = new BubbleMetadataBuilder(0);
        if (bubbleIntent == null) {
            Diagnostics.report("Bubble requires non-null pending intent");
            return false;
        }
        bubbleBuilder.deleteIntent = dismissIntent;
        // Math.max(640, 0) always evaluates to 640.
        bubbleBuilder.desiredHeight = Math.max(640, 0);
        // Flag 1: auto-expand the bubble.
        if (expand) {
            bubbleBuilder.flags |= Notification.BubbleMetadata.FLAG_AUTO_EXPAND_BUBBLE;
        } else {
            bubbleBuilder.flags &= ~Notification.BubbleMetadata.FLAG_AUTO_EXPAND_BUBBLE;
        }
        final boolean suppressNotification;
        // Without force or expand, the shade entry is suppressed only while this process runs at
        // foreground importance or higher; lower importance numbers mean more important. A
        // backgrounded app therefore still shows it.
        if (!force && !expand) {
            final var processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            suppressNotification = processInfo.importance
                    <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        } else {
            // Force or expand always suppresses the shade entry.
            suppressNotification = true;
        }
        // Flag 2: suppress the notification and show only the bubble.
        if (suppressNotification) {
            bubbleBuilder.flags |= Notification.BubbleMetadata.FLAG_SUPPRESS_NOTIFICATION;
        } else {
            bubbleBuilder.flags &= ~Notification.BubbleMetadata.FLAG_SUPPRESS_NOTIFICATION;
        }
        // Copies the fields collected on the builder; the non-null bubble intent was already
        // checked above.
        final var bubbleMetadata = new BubbleSpec();
        bubbleMetadata.pendingIntent = bubbleIntent;
        bubbleMetadata.icon = icon;
        bubbleMetadata.desiredHeight = bubbleBuilder.desiredHeight;
        bubbleMetadata.deleteIntent = bubbleBuilder.deleteIntent;
        bubbleMetadata.flags = bubbleBuilder.flags;
        final var packageManager = context.getPackageManager();

        final var launchIntent = packageManager
                .getLaunchIntentForPackage(context.getPackageName());
        // When the package has no launch intent, a bare Intent carries the action and extras
        // instead.
        final var selectIntent = (launchIntent == null ? new Intent() : launchIntent)
                .setAction("SELECT_NOTIFICATION")
                .putExtra("notificationId", id)
                .putExtra("notificationTag", tag)
                .putExtra("payload", payload);

        // This shares request code id with the bubble intent, but the two stay separate
        // PendingIntents because their Intents differ in component, data and action.
        final var contentIntent = PendingIntent.getActivity(context, id, selectIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (sdkInt >= Build.VERSION_CODES.O) {
            final var notificationManager = context.getSystemService(NotificationManager.class);
            // The channel is created only when absent. Its sound cannot be changed after creation,
            // and any settings the user changed are kept.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                final var chimePattern = Pattern.compile(
                        "^messages-chime-(\\d+)-v1$");
                final var matcher = chimePattern.matcher(channelId);
                // Example: "messages-chime-3-v1" captures "3", giving the name "Messages · Chime
                // 3" and the raw sound message_chime_3 if that resource exists. Any other id gets
                // "Messages" and the default sound.
                final var matchResult = matcher.find(0)
                        ? new RegexMatch(matcher, channelId) : null;
                final var chimeGroup = matchResult == null ? null
                        : (String) ((MatchGroups)
                                matchResult.getGroups()).get(1);
                final var channelName = chimeGroup == null
                        ? "Messages" : "Messages \u00b7 Chime " + chimeGroup;
                final var messagesChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                final var soundName = chimeGroup != null ? "message_chime_" + chimeGroup : null;
                // getIdentifier returns 0 when no such raw resource exists, so the channel then
                // keeps its default sound.
                if (soundName != null && (context.getResources().getIdentifier(soundName, "raw", context.getPackageName())) != 0) {
                    messagesChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundName), new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                }
                notificationManager.createNotificationChannel(messagesChannel);
            }
        }

        // The summary is the text of the last line even when that line is from the user; with no
        // usable line it stays "".
        final Map<?, ?> lastLine = lines.isEmpty() ? null : lines.get(lines.size() - 1);
        final var lastText = lastLine != null ? lastLine.get("text") : null;
        final var lastMessage = lastText instanceof String ? (String) lastText : null;
        if (lastMessage != null) {
            summary = lastMessage;
        }
        final var builder = new NotificationBuilder(context, channelId);
        final var resources = context.getResources();
        var identifier = resources.getIdentifier("ic_agent_notification", "drawable", context.getPackageName());
        // When the dedicated drawable is missing, the app's own icon is used as the small icon.
        if (identifier == 0) {
            identifier = context.getApplicationInfo().icon;
        }
        final var rawNotification = builder.notification;
        rawNotification.icon = identifier;
        builder.contentTitle = NotificationBuilder.limitLength(name);
        builder.contentText = NotificationBuilder.limitLength(summary);
        builder.setStyle(style);
        builder.shortcutId = shortcutId;
        builder.locusId = new LocusId(shortcutId);
        builder.persons.add(sender);
        builder.bubbleMetadata = bubbleMetadata;
        // "msg" is the value of Notification.CATEGORY_MESSAGE.
        builder.category = "msg";
        builder.priority = Notification.PRIORITY_HIGH;
        builder.visibility = Notification.VISIBILITY_PRIVATE;
        builder.contentIntent = contentIntent;
        rawNotification.deleteIntent = dismissIntent;
        final var headExtras = new Bundle();
        headExtras.putString("headAccountId", accountId);
        headExtras.putString("headContactId", contactId);
        headExtras.putLong("headRevision", revision);
        final var extras = builder.extras;
        // Head identity extras are merged into any extras already on the builder rather than
        // replacing them.
        if (extras == null) {
            builder.extras = new Bundle(headExtras);
        } else {
            extras.putAll(headExtras);
        }
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // ONLY_ALERT_ONCE follows silent, so reposting under the same tag and id does not alert
        // again.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, silent);
        builder.silent = silent;
        builder.setLargeIcon(avatar);

        final var notification = builder.build();
        try {
            (new NotificationManagerCompat(context)).notify(tag, id, notification);
        } catch (final SecurityException ignored) {
            // A SecurityException from notify is reported to the caller as false rather than
            // thrown.
            return false;
        }
        return true;
    }

    private String dismissHead(final MethodCall call) {
        final var accountId = (String) call.argument("accountId");
        final var contactId = (String) call.argument("contactId");
        final var messageId = (String) call.argument("messageId");
        final var messageTime = (Number) call.argument("messageTime");
        // Null arguments become "" or 0 before being passed to updateAccountNotifications, and its
        // String result goes straight back to Dart.
        return HologramHeadManager.updateAccountNotifications(context,
                accountId == null ? "" : accountId,
                contactId == null ? "" : contactId,
                messageId == null ? "" : messageId,
                messageTime != null ? messageTime.longValue() : 0L, null, null);
    }

    /**
     * Example: " #abc " is trimmed and loses one leading "#", then "abc" expands to "aabbcc" and
     * is parsed as "#aabbcc". A null or unparseable value such as "zz" yields rgb(124,140,255).
     */
    private static int parseChatHeadColor(final String color) {
        Integer parsed = null;
        if (color != null) {
            try {
                String hex = StringUtil.removePrefix(StringUtil.trim(color).toString(), "#");
                if (hex.length() == 3) {
                    // Expand the short form "rgb" to "rrggbb".
                    final var doubled = new ArrayList<String>(hex.length());
                    for (int index = 0; index < hex.length(); index++) {
                        final char digit = hex.charAt(index);
                        doubled.add("" + digit + digit);
                    }
                    hex = CollectionUtil.joinToString(doubled, "", null, null, null, 62);
                }
                parsed = Color.parseColor("#" + hex);
            } catch (final IllegalArgumentException ignored) {
                // Invalid colors fall back to the default below.
            }
        }
        return parsed != null ? parsed : Color.rgb(124, 140, 255);
    }

    /**
     * Uses the bubble settings screen from R on and general app notification settings below.
     * NEW_TASK is required because the activity is started from the application context.
     */
    public final void openBubbleSettings() {
        final Intent settingsIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            settingsIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS);
        } else {
            settingsIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        }
        settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settingsIntent);
    }

    /**
     * Opens the explicit chat-head activity with a per-contact data URI. Uri.encode keeps the id
     * as one path segment, so "a/b" becomes "a%2Fb", and each contact's Intent stays distinct for
     * PendingIntent matching.
     */
    public final Intent buildHeadIntent(final String contactId) {
        return (new Intent())
                .setComponent(new ComponentName(this.context.getPackageName(),
                        "com.meldero.holigramf.ChatHeadActivity"))
                .setData(Uri.parse("hologram-head://agent/" + Uri.encode(contactId)))
                .putExtra("chatHeadContactId", contactId);
    }
}
