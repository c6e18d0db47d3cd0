/*
 * Keeps a per-account head policy and a single head owner in two SharedPreferences files, with
 * every public entry point serialized on the static LOCK. updatePolicy is the shared path: it
 * parses the account's stored text into a MessageStateStore, runs a transform on it, and writes
 * back only when the serialized form changed, then records the account and posts a DeferredTask to
 * the main looper if none is flagged as posted. updateAccountNotifications and withStore check the
 * owner's current session before routing through updatePolicy, and the former may then cancel
 * matching status bar notifications. setOwner commits ownership changes and cancels the previous
 * account's notifications when the account moves.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HologramHeadManager {
    private static final String HEAD_POLICY_PREFS_NAME = "hologram_head_policy";
    private static final String HEAD_OWNER_PREFS_NAME = "hologram_head_owner";
    public static final Object LOCK = new Object();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final LinkedHashSet knownAccounts = new LinkedHashSet();
    /**
     * Accounts whose stored policy text changed; as a LinkedHashSet it lists an account changed
     * repeatedly only once, in first-change order.
     */
    public static final LinkedHashSet changedAccounts = new LinkedHashSet();
    /**
     * Set when a DeferredTask is posted; while it is true, later policy changes only add to
     * changedAccounts and post nothing.
     */
    public static boolean scheduled;
    public static final ArrayList listeners = new ArrayList();

    /**
     * Returns the transform result as the policy string. With revision null, or with ownerRevision
     * equal to the owner session's stored revision, the transform also receives the account's
     * matching active notifications.
     */
    public static String updateAccountNotifications(Context context, String accountId, String contactId, String messageId, long messageTime, Long revision, Long ownerRevision) {
        // getClass acts as a null check: a null context throws NullPointerException before the
        // lock is taken.
        context.getClass();
        synchronized (LOCK) {
            HeadSession session;
            // With revision set, if ownerRevision is missing or does not match the stored revision, only the policy
            // transform runs and no notification is touched.
            if (revision != null && (ownerRevision == null || (session = readOwner(context).sessionFor(accountId)) == null || session.revision != ownerRevision.longValue())) {
                return (String) updatePolicy(context, accountId, new BytesTransform(8));
            }
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            activeNotifications.getClass();
            ArrayList matching = new ArrayList();
            for (StatusBarNotification notification : activeNotifications) {
                // Only notifications whose headAccountId and headContactId extras equal the
                // arguments are collected.
                if (EqualityUtil.equal(notification.getNotification().extras.getString("headAccountId"), accountId) && EqualityUtil.equal(notification.getNotification().extras.getString("headContactId"), contactId)) {
                    matching.add(notification);
                }
            }
            ChangeFlag changeFlag = new ChangeFlag();
            // changeFlag is shared with the transform, which reports through it whether the
            // matched notifications should be cancelled.
            String policy = (String) updatePolicy(context, accountId, new AccountNotificationUpdate(changeFlag, revision, contactId, messageId, messageTime, matching));
            // Cancelling only after updatePolicy returns means a failed commit throws first and
            // leaves the notifications in place.
            if (changeFlag.changed) {
                Iterator iterator = matching.iterator();
                while (iterator.hasNext()) {
                    StatusBarNotification match = (StatusBarNotification) iterator.next();
                    notificationManager.cancel(match.getTag(), match.getId());
                }
            }
            return policy;
        }
    }

    // Updates the policy only while the given (or current) session still belongs to the account owner.
    public static Object withStore(Context context, String accountId, HeadSession session, PolicyCallback callback) {
        context.getClass();
        synchronized (LOCK) {
            HeadOwner owner = readOwner(context);
            Object result = null;
            // An explicit session is used as given, otherwise the owner's current session for
            // accountId; it must belong to accountId and still equal the owner's stored session,
            // otherwise null is returned and the policy is untouched.
            if ((session != null || (session = owner.sessionFor(accountId)) != null) && (session.accountId.equals(accountId) && EqualityUtil.equal(owner.sessionFor(session.accountId), session))) {
                result = updatePolicy(context, accountId, new SessionPolicyUpdate(4, callback, session));
            }
            return result;
        }
    }

    /**
     * Unlocked read; every caller shown already holds LOCK. Missing keys give null ids and
     * revision 0.
     */
    public static HeadOwner readOwner(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(HEAD_OWNER_PREFS_NAME, Context.MODE_PRIVATE);
        String accountId = preferences.getString("accountId", null);
        String ownerSession = preferences.getString("ownerSession", null);
        long revision = preferences.getLong("revision", 0L);
        return new HeadOwner(revision, accountId, ownerSession);
    }

    public static boolean setOwner(Context context, String accountId, String ownerSession, String expectedOwnerSession) {
        context.getClass();
        synchronized (LOCK) {
            HeadOwner owner = readOwner(context);
            String previousAccountId = owner.accountId;
            // owner.update decides, using expectedOwnerSession, whether the change applies; when
            // it refuses, nothing is written and false is returned.
            if (owner.update(accountId, ownerSession, expectedOwnerSession)) {
                // commit writes synchronously and reports failure, which becomes
                // IllegalStateException so a lost write never returns true.
                if (!context.getSharedPreferences(HEAD_OWNER_PREFS_NAME, Context.MODE_PRIVATE).edit().putString("accountId", owner.accountId).putString("ownerSession", owner.ownerSession).putLong("revision", owner.revision).commit()) throw new IllegalStateException("Could not persist head owner");

                // The registry is cleared on every accepted change, including one that keeps the
                // same account.
                ChatHeadRegistry.INSTANCE.heads.clear();
                // Moving from account "a" to "b" cancels every notification tagged "a"; from null,
                // or from "a" to "a", nothing is cancelled.
                if (previousAccountId != null && !previousAccountId.equals(owner.accountId)) {
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                    activeNotifications.getClass();
                    ArrayList stale = new ArrayList();
                    for (StatusBarNotification notification : activeNotifications) {
                        if (EqualityUtil.equal(notification.getNotification().extras.getString("headAccountId"), previousAccountId)) {
                            stale.add(notification);
                        }
                    }
                    int size = stale.size();
                    for (int i = 0; i < size; i++) {
                        StatusBarNotification match = (StatusBarNotification) stale.get(i);
                        notificationManager.cancel(match.getTag(), match.getId());
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Read-modify-write of one account's policy, held under LOCK so concurrent callers cannot
     * interleave their load and store.
     */
    public static Object updatePolicy(Context context, final String accountId, Function1 update) {
        context.getClass();
        synchronized (LOCK) {
            if (TextChecks.isBlank(accountId)) throw new IllegalArgumentException("accountId is required");

            SharedPreferences preferences = context.getSharedPreferences(HEAD_POLICY_PREFS_NAME, Context.MODE_PRIVATE);
            // A missing entry starts from empty text.
            String text = preferences.getString(accountId, "");
            if (text == null) {
                text = "";
            }
            MessageStateStore store = new MessageStateStore(text);
            // before comes from the parsed store, not the raw text, so a transform that changes
            // nothing writes nothing even if the stored text is formatted differently.
            String before = store.serialize();

            // The transform mutates store in place; its return value is passed back whether or not
            // anything changed.
            Object result = update.invoke(store);
            String after = store.serialize();
            if (!after.equals(before)) {
                if (!preferences.edit().putString(accountId, after).commit()) {
                    throw new IllegalStateException("Could not persist head policy");
                }
                changedAccounts.add(accountId);
                if (!scheduled) {
                    scheduled = true;
                    mainHandler.post(new DeferredTask(6));
                }
            }
            return result;
        }
    }

    /**
     * Keeps only blocked states, under "dismissed" as contactId to messageId and messageTime, and
     * pinned contact ids under "pinned"; a state that is neither is dropped. A store with c1
     * blocked and c2 pinned gives {"dismissed":{"c1":{...}},"pinned":["c2"]}.
     */
    public static String serializePolicy(MessageStateStore store) {
        try {
            store.getClass();
            JSONObject dismissed = new JSONObject();
            JSONArray pinned = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) store.states.entrySet()) {
                String contactId = (String) entry.getKey();
                MessageStateStore.MessageState messageState = (MessageStateStore.MessageState) entry.getValue();
                if (messageState.blocked) {
                    dismissed.put(contactId, new JSONObject().put("messageId", messageState.dismissedId).put("messageTime", messageState.dismissedTime));
                }
                if (messageState.pinned) {
                    pinned.put(contactId);
                }
            }
            String json = new JSONObject().put("dismissed", dismissed).put("pinned", pinned).toString();
            json.getClass();
            return json;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException; rethrow lets it escape without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original object is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
