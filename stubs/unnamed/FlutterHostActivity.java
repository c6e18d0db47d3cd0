package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.List;

/**
 * Stand-in for Flutter's FlutterActivity: makes one engine, lets the app configure it, shows a
 * FlutterHostView and cleans the engine up when destroyed. No Dart runs here.
 */
public class FlutterHostActivity extends Activity {
    public static final int FLUTTER_VIEW_ID = 0x0f1a0001;

    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
        FlutterHostView view = new FlutterHostView(this);
        view.setId(FLUTTER_VIEW_ID);
        setContentView(view);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public String getDartEntrypointFunctionName() {
        return "main";
    }

    public List<String> getDartEntrypointArgs() {
        return null;
    }

    @Override
    protected void onDestroy() {
        cleanUpFlutterEngine(engine);
        engine.destroy();
        super.onDestroy();
    }
}
