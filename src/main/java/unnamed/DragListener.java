/*
 * Handles drag events on the Flutter view only while the activity's overlay state is a DropTarget;
 * otherwise it returns false and declines the drag. It accepts drags that carry a clip
 * description. On a drop inside the target, it requests drag-and-drop permissions, gathers the
 * clip's URIs and starts a ShareTask on a new thread with a fresh share request id.
 */
package unnamed;

import android.net.Uri;
import android.view.DragEvent;
import android.view.View;

import com.meldero.holigramf.MainActivity;

import java.util.ArrayList;

/**
 * Takes drags of content onto the Flutter view while Dart has set a drop target: a drop inside
 * the target becomes attachments the way a share does.
 */
public final class DragListener implements View.OnDragListener {
    public final MainActivity activity;

    public DragListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        OverlayState state = activity.overlayState;
        if (!(state instanceof DropTarget)) {
            return false;
        }
        DropTarget target = (DropTarget) state;
        // Drop coordinates arrive in physical pixels while the target is in logical ones, so x 600
        // at density 3 is tested as 200.
        float density = view.getResources().getDisplayMetrics().density;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return event.getClipDescription() != null;
            case DragEvent.ACTION_DROP: {
                if (!target.contains(event.getX(), event.getY(), density)
                        || event.getClipData() == null) {
                    return false;
                }
                // Permissions are requested before the URIs are read, so content offered by
                // another app can be opened.
                activity.requestDragAndDropPermissions(event);
                ArrayList<Uri> uris = new ArrayList<>(MainActivity.getUrisFromClipData(event.getClipData()));
                if (uris.isEmpty()) {
                    return false;
                }
                // The clip's first MIME type, or null, goes to the share as its type.
                String mime = event.getClipDescription() != null
                        && event.getClipDescription().getMimeTypeCount() > 0
                        ? event.getClipDescription().getMimeType(0) : null;
                // Incrementing the activity's counter gives each drop its own id.
                int requestId = ++activity.shareRequestCounter;
                new Thread(new ShareTask(uris, activity, mime, requestId, "")).start();
                return true;
            }
            default:
                // Other actions, such as entered, location and ended, return true so the listener
                // keeps receiving the drag.
                return true;
        }
    }
}
