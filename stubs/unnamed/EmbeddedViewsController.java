package unnamed;

/** Stand-in for Flutter's platform views controller (second kind): its channel and text input. */
public class EmbeddedViewsController implements ViewsController {
    public PlatformViewsChannel platformChannel;
    public io.flutter.plugin.editing.TextInputPlugin textInput;
}
