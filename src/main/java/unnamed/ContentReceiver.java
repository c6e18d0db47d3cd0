/*
 * Inserts clip content into a TextView's editable text. The first item that yields text replaces
 * the current selection, and each later item is added on a new line at the cursor. Content with
 * source 2 is returned untouched; all other content is consumed and null is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Helper class to provide content receiver functionalities.
 */
public final class ContentReceiver {

  public static ContentPayload receiveContent(View view, ContentPayload payload) {

    if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
      Log.d("ReceiveContent", "onReceive: " + payload);
    }

    ContentInfo content = payload.content;

    if (content.getSource() == 2) return payload;

    ClipData clip = content.getClip();
    int flags = content.getFlags();
    // The view must be a TextView with Editable text, or these casts throw ClassCastException.
    TextView target = (TextView) view;

    Editable editable = (Editable) target.getText();
    Context context = target.getContext();

    boolean replaced = false;

    for (int i = 0; i < clip.getItemCount(); i++) {
      ClipData.Item item = clip.getItemAt(i);

      CharSequence text;
      // Flag bit 1 asks for plain text, so a Spanned result is flattened to a String to drop its
      // styling.
      if ((flags & 1) != 0) {
        text = item.coerceToText(context);
        text = (text instanceof Spanned) ? text.toString() : text;
      } else {
        // Otherwise the styled text is kept.
        text = item.coerceToStyledText(context);
      }

      // Items that yield no text are skipped and do not count as the first item.
      if (text == null) continue;

      if (!replaced) {
        // The first item replaces the current selection.
        int start = Math.max(0, Selection.getSelectionStart(editable));
        // Selection offsets of -1 (no selection) are clamped to 0 and reversed selections are put
        // in order; e.g. start 7, end 3 replaces the range 3 to 7.
        int end = Math.max(0, Selection.getSelectionEnd(editable));
        int selectionStart = Math.min(start, end);
        int selectionEnd = Math.max(start, end);
        // Collapsing the selection to its end before replacing leaves a single cursor, and later
        // items are inserted at that cursor's end offset.
        Selection.setSelection(editable, selectionEnd);
        editable.replace(selectionStart, selectionEnd, text);
        replaced = true;
        continue;
      }

      // Later items are inserted on a new line at the cursor.
      editable.insert(Selection.getSelectionEnd(editable), "\n");
      editable.insert(Selection.getSelectionEnd(editable), text);
    }

    // An empty clip also returns null and leaves the text unchanged.
    return null;
  }

}
