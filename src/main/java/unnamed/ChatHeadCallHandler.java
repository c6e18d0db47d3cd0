package unnamed;

import android.content.Intent;

import com.meldero.holigramf.ChatHeadActivity;

/**
 * Kind 7: the chat-head window's channel (com.meldero.holigram/chat-head-window): "contactId",
 * "close" and "openApp" (the main app at this contact). While a head window is open, new shows
 * are held back in the head queue until the last one closes. Kind 6: the owner a text decoder
 * gives its output buffers; it answers no calls.
 */
public final class ChatHeadCallHandler implements MethodCallHandler {
    public final Object owner;
    public final int kind;

    public ChatHeadCallHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        if (kind == 7) ChatHeadRegistry.queue.suspended = true;
    }

    @Override
    public void onMethodCall(MethodCall call, FlutterResult result) {
        if (kind != 7) {
            result.notImplemented();
            return;
        }
        var activity = (ChatHeadActivity) owner;
        switch (call.method) {
            case "contactId" -> result.success(activity.getContactId());
            case "close" -> {
                activity.finish();
                result.success(null);
            }
            case "openApp" -> {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (launch == null) {
                    result.success(false);
                    return;
                }
                activity.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("chatHeadContactId", activity.getContactId()));
                result.success(true);
            }
            default -> result.notImplemented();
        }
    }
}
