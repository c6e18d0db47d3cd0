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

/**
 * All shared state is read and written under LOCK. Policy and owner are kept in separate private
 * preference files.
 */
public final class HologramHeadManager {
    private static final String HEAD_POLICY_PREFS_NAME = "hologram_head_policy";
    private static final String HEAD_OWNER_PREFS_NAME = "hologram_head_owner";
    public static final Object LOCK = new Object();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final LinkedHashSet knownAccounts = new LinkedHashSet();
    public static final LinkedHashSet changedAccounts = new LinkedHashSet();
    public static boolean scheduled;
    public static final ArrayList listeners = new ArrayList();

    public static String updateAccountNotifications(Context context, String str, String str2, String str3, long j, Long l, Long l2) {
        context.getClass();
        synchronized (LOCK) {
            HeadSession session;
            // With l set, if l2 is missing or does not match the stored revision, only the policy
            // transform runs and no notification is touched.
            if (l != null && (l2 == null || (session = readOwner(context).sessionFor(str)) == null || session.revision != l2.longValue())) {
                return (String) updatePolicy(context, str, new BytesTransform(8));
            }
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            activeNotifications.getClass();
            ArrayList arrayList = new ArrayList();
            for (StatusBarNotification notification : activeNotifications) {
                // Matches notifications by both the account and the contact extras.
                if (EqualityUtil.equal(notification.getNotification().extras.getString("headAccountId"), str) && EqualityUtil.equal(notification.getNotification().extras.getString("headContactId"), str2)) {
                    arrayList.add(notification);
                }
            }
            ChangeFlag changeFlag = new ChangeFlag();
            String s = (String) updatePolicy(context, str, new AccountNotificationUpdate(changeFlag, l, str2, str3, j, arrayList));
            // Matched notifications are cancelled only when the update reported a change.
            if (changeFlag.changed) {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    StatusBarNotification notification2 = (StatusBarNotification) it2.next();
                    notificationManager.cancel(notification2.getTag(), notification2.getId());
                }
            }
            return s;
        }
    }

    // Updates the policy only while the given (or current) session still belongs to the account owner.
    public static Object withStore(Context context, String str, HeadSession session, PolicyCallback callback) {
        context.getClass();
        synchronized (LOCK) {
            HeadOwner owner = readOwner(context);
            Object result = null;
            // The session must belong to this account and equal the owner's current session.
            // Otherwise null is returned and nothing is written.
            if ((session != null || (session = owner.sessionFor(str)) != null) && (session.accountId.equals(str) && EqualityUtil.equal(owner.sessionFor(session.accountId), session))) {
                result = updatePolicy(context, str, new SessionPolicyUpdate(4, callback, session));
            }
            return result;
        }
    }

    public static HeadOwner readOwner(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(HEAD_OWNER_PREFS_NAME, Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("accountId", null);
        String string2 = sharedPreferences.getString("ownerSession", null);
        // A missing revision reads as 0 and missing ids read as null.
        long j = sharedPreferences.getLong("revision", 0L);
        return new HeadOwner(j, string, string2);
    }

    public static boolean setOwner(Context context, String str, String str2, String str3) {
        context.getClass();
        synchronized (LOCK) {
            HeadOwner readOwner = readOwner(context);
            String str4 = readOwner.accountId;
            if (readOwner.update(str, str2, str3)) {
                // commit() writes synchronously. On failure this throws before the registry is
                // cleared or any notification is cancelled.
                if (!context.getSharedPreferences(HEAD_OWNER_PREFS_NAME, Context.MODE_PRIVATE).edit().putString("accountId", readOwner.accountId).putString("ownerSession", readOwner.ownerSession).putLong("revision", readOwner.revision).commit()) throw new IllegalStateException("Could not persist head owner");

                // The registry is cleared on any owner change, even when the account stays the
                // same.
                ChatHeadRegistry.INSTANCE.heads.clear();
                // Notifications are cancelled only when a previous account existed and the account
                // actually changed.
                if (str4 != null && !str4.equals(readOwner.accountId)) {
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                    activeNotifications.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (StatusBarNotification notification : activeNotifications) {
                        if (EqualityUtil.equal(notification.getNotification().extras.getString("headAccountId"), str4)) {
                            arrayList.add(notification);
                        }
                    }
                    ArrayList arrayList2 = arrayList;
                    int size = arrayList2.size();
                    for (int i = 0; i < size; i++) {
                        StatusBarNotification notification2 = (StatusBarNotification) arrayList2.get(i);
                        notificationManager.cancel(notification2.getTag(), notification2.getId());
                    }
                }
                return true;
            }
            return false;
        }
    }

    public static Object updatePolicy(Context context, final String str, Function1 function1) {
        context.getClass();
        synchronized (LOCK) {
            // A blank account id is rejected before any preferences are read.
            if (TextChecks.isBlank(str)) throw new IllegalArgumentException("accountId is required");

            SharedPreferences sharedPreferences = context.getSharedPreferences(HEAD_POLICY_PREFS_NAME, Context.MODE_PRIVATE);
            // A missing entry becomes an empty string, which starts an empty store.
            String string = sharedPreferences.getString(str, "");
            if (string == null) {
                string = "";
            }
            MessageStateStore store = new MessageStateStore(string);
            // A snapshot taken before the callback, so the store is persisted only when its
            // serialized form changes.
            String serializePolicy = store.serialize();

            Object invoke = function1.invoke(store);
            String serializePolicy2 = store.serialize();
            if (!serializePolicy2.equals(serializePolicy)) {
                if (!sharedPreferences.edit().putString(str, serializePolicy2).commit()) {
                    throw new IllegalStateException("Could not persist head policy");
                }
                changedAccounts.add(str);
                // While scheduled stays true, more changes only add accounts, and no further task
                // is posted.
                if (!scheduled) {
                    scheduled = true;
                    mainHandler.post(new DeferredTask(6));
                }
            }
            return invoke;
        }
    }

    public static String serializePolicy(MessageStateStore store) {
        try {
            store.getClass();
            JSONObject put = new JSONObject();
            JSONArray put2 = new JSONArray();
            // Only blocked states go under "dismissed", with id and time, and pinned keys go under
            // "pinned". A state that is neither is not written.
            for (Map.Entry entry : (Set<Map.Entry>) store.states.entrySet()) {
                String str = (String) entry.getKey();
                MessageStateStore.MessageState messageState = (MessageStateStore.MessageState) entry.getValue();
                if (messageState.blocked) {
                    put.put(str, new JSONObject().put("messageId", messageState.dismissedId).put("messageTime", messageState.dismissedTime));
                }
                if (messageState.pinned) {
                    put2.put(str);
                }
            }
            String jSONObject = new JSONObject().put("dismissed", put).put("pinned", put2).toString();
            jSONObject.getClass();
            return jSONObject;
        } catch (Throwable thrown) {
            // JSON errors are checked exceptions and are rethrown unchanged without being
            // declared.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as is. The return type
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
