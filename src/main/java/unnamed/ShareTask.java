/*
 * One Runnable type with three jobs, chosen by mode. Mode 0 copies shared URIs into the activity's
 * cache and collects error messages, then posts a mode 1 task to the UI thread. Mode 1 either
 * discards those copies, when the share request is stale or the activity is gone, or stores them
 * and tells the content channel. Mode 2 forwards a load-started event. The four Object fields hold
 * different types in each mode and are cast back in run.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import com.meldero.holigramf.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ShareTask implements Runnable {
    public final int mode;
    public final int generation;
    public final Object context;
    public final Object firstArg;
    public final Object text;
    public final Object secondArg;

    /**
     * Builds the mode 1 task that delivers copied attachments, the text and errors on the UI
     * thread.
     */
    public ShareTask(int generation, MainActivity context, ArrayList firstArg, String text, ArrayList secondArg) {
        this.mode = 1;
        this.generation = generation;
        this.context = context;
        this.firstArg = firstArg;
        this.text = text;
        this.secondArg = secondArg;
    }

    /**
     * Builds the mode 0 task that copies shared URIs in the background.
     */
    public ShareTask(ArrayList firstArg, MainActivity context, String text, int generation, String secondArg) {
        this.mode = 0;
        this.firstArg = firstArg;
        this.context = context;
        this.text = text;
        this.generation = generation;
        this.secondArg = secondArg;
    }

    /**
     * Builds the mode 2 task, with the generation field used as the last event argument.
     */
    public ShareTask(EventForwarder firstArg, Pair context, LoadInfo text, LoadData secondArg, int generation) {
        this.mode = 2;
        this.firstArg = firstArg;
        this.context = context;
        this.text = text;
        this.secondArg = secondArg;
        this.generation = generation;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (this.mode) {
            case 0: {
                ArrayList uris = (ArrayList) this.firstArg;
                MainActivity activity = (MainActivity) this.context;
                String cacheTag = (String) this.text;
                String sharedText = (String) this.secondArg;
                int defaultValue = MainActivity.DEFAULT_VALUE;
                ArrayList attachments = new ArrayList();
                ArrayList errors = new ArrayList();
                // Only the first 10 shared items are copied into the cache.
                Iterator iterator = CollectionUtils.take(10, CollectionUtils.distinct(CollectionUtils.filterNotNull(uris))).iterator();
                while (iterator.hasNext()) {
                    Uri uri = (Uri) iterator.next();
                    try {
                        attachments.add(activity.copyAttachmentToCache(uri, cacheTag, "shares", 2147483648L, "Shared"));
                    } catch (Exception e) {
                        // Copy failures do not stop the loop, and each one adds a message, with a
                        // default when the exception has none.
                        String message = e.getMessage();
                        if (message == null) {
                            message = "Could not read a shared item.";
                        }
                        errors.add(message);
                    }
                }
                // The count is taken again after removing nulls and duplicates, so a warning is
                // added only when more than 10 unique items arrived.
                if (CollectionUtils.distinct(CollectionUtils.filterNotNull(uris)).size() > 10) {
                    errors.add("Only the first 10 items were shared.");
                }
                activity.runOnUiThread(new ShareTask(this.generation, activity, attachments, sharedText, errors));
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.context;
                ArrayList attachments = (ArrayList) this.firstArg;
                String sharedText = (String) this.text;
                ArrayList errors = (ArrayList) this.secondArg;
                // A newer share request changes the activity's counter, so a task with an older
                // generation is discarded.
                if (this.generation != activity.shareRequestCounter || activity.isDestroyed()) {
                    // The share is outdated: remove the cached copies again.
                    int size = attachments.size();
                    while (i < size) {
                        Object attachment = attachments.get(i);
                        i++;
                        Object uriValue = ((Map) attachment).get("uri");
                        uriValue.getClass();
                        // Each attachment map's uri is a file path, and its whole parent directory
                        // is deleted with it.
                        File parentFile = new File((String) uriValue).getParentFile();
                        if (parentFile != null) {
                            FileUtils.deleteRecursively(parentFile);
                        }
                    }
                } else {
                    // The result is stored on the activity even when no channel exists, and the
                    // channel is only told that a share arrived.
                    activity.pendingArgs = MapFactory.mapOf(new NamedValue("attachments", attachments), new NamedValue("text", sharedText), new NamedValue("errors", errors));
                    ChannelSink channelSink = activity.contentChannel;
                    if (channelSink != null) {
                        channelSink.invokeMethod("shareReceived", null, null);
                    }
                }
                break;
            }
            default: {
                EventForwarder forwarder = (EventForwarder) this.firstArg;
                Pair pair = (Pair) this.context;
                LoadInfo loadInfo = (LoadInfo) this.text;
                LoadData loadData = (LoadData) this.secondArg;
                // The pair holds the window index and the period id, given to the listener with
                // the load details.
                forwarder.owner.eventListener.onLoadStarted((Integer) pair.first, (PeriodId) pair.second, loadInfo, loadData, this.generation);
                break;
            }
        }
    }
}
