package unnamed;

import android.view.View;

/** Listens for focus changes of an embedded platform view. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
  public final int kind;
  public final ViewsController owner;
  public final int viewId;

  public FocusChangeListener(ViewsController owner, int viewId, int kind) {
    super();
    this.kind = kind;
    this.owner = owner;
    this.viewId = viewId;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // Kind 0 expects a PlatformViewsController owner, any other kind an
    // EmbeddedViewsController. Both report focus gain over the channel or pass the view id to text
    // input on loss; if either is missing, the event is dropped.
    switch (kind) {
      case 0: {
        io.flutter.plugin.platform.PlatformViewsController controller = (io.flutter.plugin.platform.PlatformViewsController) this.owner;
        if (hasFocus) {
          ChannelInvoker channel = (ChannelInvoker) controller.platformViewsChannel.channel;
          if (channel != null) {
            channel.invokeMethod("viewFocused", viewId, null);
          }
        } else {
          io.flutter.plugin.editing.TextInputPlugin textInput = controller.textInputPlugin;
          if (textInput != null) {
            textInput.clearPlatformViewClient(viewId);
          }
        }
        return;
      }
      default: {
        EmbeddedViewsController controller = (EmbeddedViewsController) this.owner;
        if (hasFocus) {
          ChannelInvoker channel = (ChannelInvoker) controller.platformChannel.channel;
          if (channel != null) {
            channel.invokeMethod("viewFocused", viewId, null);
          }
        } else {
          io.flutter.plugin.editing.TextInputPlugin textInput = controller.textInput;
          if (textInput != null) {
            textInput.clearPlatformViewClient(viewId);
          }
        }
        return;
      }
    }
  }
}
