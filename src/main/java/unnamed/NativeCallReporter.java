/*
 * Reports process health and queued call declines to a backend whose base URL and token live in
 * one shared preferences file. reportProcessEvents sends one batch: a process-start record plus
 * any process exits newer than the last successful report. flushPendingDeclines posts each recent
 * stored decline. Both read a token that loadToken decrypts with an AES-GCM key kept in
 * AndroidKeyStore by getOrCreateKey. Both do blocking network I/O, so Android requires them to run
 * off the main thread.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.meldero.holigramf.HologramApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class NativeCallReporter {
   /**
    * A single worker thread, so submitted tasks run one at a time in submission order.
    */
   public static final ExecutorService EXECUTOR;

   static {
      EXECUTOR = Executors.newSingleThreadExecutor();
   }

   /**
    * Makes up to eight attempts. After a failed try it sleeps 5 s for attempts 0-2 and 60 s for
    * attempts 3-7, about 315 s in all before giving up. Only a successful post stores the newest
    * exit timestamp, so the next run skips those exits.
    */
   public static void reportProcessEvents(HologramApplication application) {
      try {
         // This is the same preferences file that loadToken and flushPendingDeclines read; it
         // holds apiUrl, token, exit-reported and the decline entries.
         SharedPreferences preferences = application.getSharedPreferences("native-call-actions", Context.MODE_PRIVATE);
         PowerManager powerManager = (PowerManager)application.getSystemService(Context.POWER_SERVICE);
         ActivityManager activityManager = (ActivityManager)application.getSystemService(Context.ACTIVITY_SERVICE);
         JSONObject startEvent = new JSONObject().put("e", "process-start").put("t", System.currentTimeMillis())
               .put("model", Build.MANUFACTURER + " " + Build.MODEL);
         int sdk = Build.VERSION.SDK_INT;
         startEvent = startEvent.put("sdk", sdk)
               .put("unrestricted", powerManager.isIgnoringBatteryOptimizations(application.getPackageName()));
         // isBackgroundRestricted and getAppStandbyBucket exist only from API 28.
         if (sdk >= Build.VERSION_CODES.P) {
            startEvent.put("backgroundRestricted", activityManager.isBackgroundRestricted());
            Object usageService = application.getSystemService(Context.USAGE_STATS_SERVICE);
            UsageStatsManager usageStatsManager;
            // getSystemService may return null or another type, so the standby bucket is added
            // only when a UsageStatsManager comes back.
            if (usageService instanceof UsageStatsManager) {
               usageStatsManager = (UsageStatsManager)usageService;
            } else {
               usageStatsManager = null;
            }

            if (usageStatsManager != null) {
               startEvent.put("standbyBucket", usageStatsManager.getAppStandbyBucket());
            }
         }

         JSONArray events = new JSONArray().put(startEvent);
         // The default of 0 makes a first run include every exit record returned.
         long lastReported = preferences.getLong("exit-reported", 0L);
         // getHistoricalProcessExitReasons exists from API 30. A pid of 0 asks for every process
         // of the package, and 12 caps the number of records.
         if (sdk >= Build.VERSION_CODES.R) {
            Iterator<ApplicationExitInfo> iterator = activityManager.getHistoricalProcessExitReasons(application.getPackageName(),
                  0, 12).iterator();
            // Starts at the old mark, so it stays unchanged when no newer exit is found.
            long newest = lastReported;

            while(iterator.hasNext()) {
               ApplicationExitInfo info = iterator.next();
               // only exits newer than the last reported one
               if (info.getTimestamp() > lastReported) {
                  if (info.getTimestamp() > newest) {
                     newest = info.getTimestamp();
                  }

                  JSONObject exitEvent = new JSONObject().put("e", "process-exit").put("t", info.getTimestamp())
                        .put("reason", exitReasonName(info.getReason()));
                  // A null description is sent as an empty string; JSONObject.put with null would
                  // remove the detail key instead.
                  String description = info.getDescription();
                  if (description == null) {
                     description = "";
                  }

                  events.put(exitEvent.put("detail", description).put("process", info.getProcessName())
                        .put("importance", info.getImportance()).put("status", info.getStatus())
                        .put("rssKb", info.getRss()));
               }
            }

            // This value is kept in a local until a post succeeds. If every attempt fails, the
            // mark is not saved and the same exits are sent again on the next run.
            lastReported = newest;
         }

         String payload = new JSONObject().put("room", "process").put("events", events).toString();

         // a few quick retries, then longer waits
         for (int attempt = 0; attempt < 8; attempt++) {
            // Token and URL are read again on every attempt, so values stored while this method
            // sleeps are used on the next try.
            String token = loadToken(application);
            String apiUrl = preferences.getString("apiUrl", "");
            if (apiUrl == null) {
               apiUrl = "";
            }

            // A missing or empty token or URL counts as a failed attempt and still leads to a
            // sleep.
            if (token != null && token.length() != 0 && apiUrl.length() > 0 && postJson(apiUrl + "/comms/call-debug", token, payload)) {
               preferences.edit().putLong("exit-reported", lastReported).apply();
               return;
            }

            Thread.sleep(attempt < 3 ? 5000L : 60000L);
         }

      } catch (Throwable e) {
         // reporting is best effort
      }
   }

   /**
    * Maps an ApplicationExitInfo reason code to a lowercase dashed name. Any code not listed is
    * passed to ConfigUtils.withPrefix with the prefix "unknown-".
    */
   public static String exitReasonName(int reason) {
      String name;
      switch(reason) {
         case ApplicationExitInfo.REASON_EXIT_SELF:
            name = "exit-self";
            break;
         case ApplicationExitInfo.REASON_SIGNALED:
            name = "signaled";
            break;
         case ApplicationExitInfo.REASON_LOW_MEMORY:
            name = "low-memory";
            break;
         case ApplicationExitInfo.REASON_CRASH:
            name = "crash";
            break;
         case ApplicationExitInfo.REASON_CRASH_NATIVE:
            name = "crash-native";
            break;
         case ApplicationExitInfo.REASON_ANR:
            name = "anr";
            break;
         case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
            name = "initialization-failure";
            break;
         case ApplicationExitInfo.REASON_PERMISSION_CHANGE:
            name = "permission-change";
            break;
         case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
            name = "excessive-resource-usage";
            break;
         case ApplicationExitInfo.REASON_USER_REQUESTED:
            name = "user-requested";
            break;
         case ApplicationExitInfo.REASON_USER_STOPPED:
            name = "user-stopped";
            break;
         case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
            name = "dependency-died";
            break;
         case ApplicationExitInfo.REASON_OTHER:
            name = "other";
            break;
         case ApplicationExitInfo.REASON_FREEZER:
            name = "freezer";
            break;
         case ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE:
            name = "package-state-change";
            break;
         case ApplicationExitInfo.REASON_PACKAGE_UPDATED:
            name = "package-updated";
            break;
         default:
            name = ConfigUtils.withPrefix(reason, "unknown-");
      }

      return name;
   }

   /**
    * Posts each stored decline that is at most 125 s old, then deletes the entries the server
    * settled. Entries older than that, or stored as anything but a Long, are deleted without being
    * sent. Returns at once when the token or apiUrl is missing or empty.
    */
   public static void flushPendingDeclines(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("native-call-actions", Context.MODE_PRIVATE);
      String token = loadToken(context);
      if (token == null) {
         return;
      }

      String apiUrl = preferences.getString("apiUrl", "");
      if (apiUrl == null || token.length() == 0 || apiUrl.length() == 0) {
         return;
      }

      Map<String, ?> all = preferences.getAll();

      // Keys without the "decline:" prefix are skipped, so other settings in the same file are
      // left alone.
      for (Map.Entry<String, ?> entry : all.entrySet()) {
         String key = entry.getKey();
         Object value = entry.getValue();
         // stop once the stored token has changed
         if (!Equality.areEqual(loadToken(context), token)) {
            return;
         }

         if (!StringChecks.startsWith(key, "decline:", false)) {
            continue;
         }

         // The value is compared against System.currentTimeMillis, so it holds a decline time in
         // epoch milliseconds. For example, an entry stored 130000 ms ago exceeds 125000 and is
         // removed at the bottom of the loop.
         if (value instanceof Long && System.currentTimeMillis() - ((Number)value).longValue() <= 125000L) {
            HttpURLConnection connection = null;

            try {
               // The call id is the key minus its prefix, escaped with Uri.encode so that it forms
               // a single path segment.
               String callId = Uri.encode(StringOps.removePrefix(key, "decline:"));
               URLConnection urlConnection = new URL(apiUrl + "/calls/" + callId + "/decline").openConnection();
               connection = (HttpURLConnection)urlConnection;
               connection.setRequestMethod("POST");
               connection.setConnectTimeout(10000);
               connection.setReadTimeout(10000);
               connection.setRequestProperty("Authorization", "Bearer " + token);
               connection.setRequestProperty("Content-Type", "application/json");
               connection.setDoOutput(true);
               OutputStream outputStream = connection.getOutputStream();

               try {
                  // The body is an empty JSON object.
                  byte[] bytes = new JSONObject().toString().getBytes(TextEncoding.CHARSET);
                  outputStream.write(bytes);
               } catch (Throwable e) {
                  CloseUtil.closeWithCause(outputStream, e);
                  throw e;
               }

               outputStream.close();
               int responseCode = connection.getResponseCode();
               // Any 2xx code, or 401, 403, 404 or 409, settles the entry; any other code, or an
               // exception, leaves it for a later flush. Removal also requires the stored token to
               // still be the one sent, so an entry posted with an old token is kept.
               if ((200 <= responseCode && responseCode < 300
                     || ListFactory.listOf(new Integer[]{401, 403, 404, 409}).contains(responseCode))
                     && Equality.areEqual(loadToken(context), token)) {
                  // commit writes synchronously, so the removal is stored before the next entry is
                  // processed.
                  preferences.edit().remove(key).commit();
               }
            } catch (Exception e) {
               // left for the next attempt
            } finally {
               if (connection != null) {
                  connection.disconnect();
               }
            }

            continue;
         }

         // Reached only for entries that are too old or not stored as a Long.
         preferences.edit().remove(key).commit();
      }
   }

   /**
    * Posts body as JSON with a bearer token and 10 s connect and read timeouts. It returns true
    * only for status 200, so other 2xx codes count as failures. A write error closes the stream
    * with the cause and rethrows into the outer catch, which returns false.
    */
   public static boolean postJson(String url, String token, String body) {
      HttpURLConnection connection = null;

      try {
         URLConnection urlConnection = new URL(url).openConnection();
         connection = (HttpURLConnection)urlConnection;
         connection.setRequestMethod("POST");
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(10000);
         connection.setRequestProperty("Authorization", "Bearer " + token);
         connection.setRequestProperty("Content-Type", "application/json");
         connection.setDoOutput(true);
         OutputStream outputStream = connection.getOutputStream();

         try {
            byte[] bytes = body.getBytes(TextEncoding.CHARSET);
            outputStream.write(bytes);
         } catch (Throwable e) {
            CloseUtil.closeWithCause(outputStream, e);
            throw e;
         }

         outputStream.close();
         return connection.getResponseCode() == 200;
      } catch (Exception e) {
         return false;
      } finally {
         if (connection != null) {
            connection.disconnect();
         }
      }
   }

   /**
    * Returns null when no token is stored, when the value does not split into exactly two parts,
    * or when decoding or decryption throws; a GCM tag mismatch also ends in null.
    */
   public static String loadToken(Context context) {
      try {
         String stored = context.getSharedPreferences("native-call-actions", Context.MODE_PRIVATE).getString("token", null);
         List parts;
         if (stored != null) {
            // The standard Base64 alphabet has no colon, so a well-formed value yields exactly two
            // parts.
            parts = StringOps.split(stored, new String[]{":"});
         } else {
            parts = null;
         }

         // stored as "<iv>:<ciphertext>", both Base64
         if (parts != null && parts.size() == 2) {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the GCM tag length in bits.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, Base64.decode((String)parts.get(0), Base64.NO_WRAP)));
            byte[] plain = cipher.doFinal(Base64.decode((String)parts.get(1), Base64.NO_WRAP));
            return new String(plain, TextEncoding.CHARSET);
         }
      } catch (Exception e) {
      }

      return null;
   }

   /**
    * The key lives in AndroidKeyStore, so a key made here is found on later calls. It may both
    * encrypt and decrypt.
    */
   public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
         NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
      // AndroidKeyStore must be loaded, with a null parameter, before getKey can be used.
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      SecretKey key = null;
      keyStore.load(null);
      // Entries in AndroidKeyStore take no password. An entry under this alias that is not a
      // SecretKey is treated as no key, and a new key is generated under the same alias.
      Key existing = keyStore.getKey("hologram-native-call-token", null);
      if (existing instanceof SecretKey) {
         key = (SecretKey)existing;
      }

      if (key != null) {
         return key;
      } else {
         // The GCM block mode and the lack of padding match the AES/GCM/NoPadding cipher that
         // loadToken initialises with this key.
         KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         generator.init(new KeyGenParameterSpec.Builder("hologram-native-call-token", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM")
               .setEncryptionPaddings("NoPadding").build());
         return generator.generateKey();
      }
   }
}
