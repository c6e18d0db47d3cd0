package io.flutter.embedding.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.EngineExecutor;
import unnamed.EngineMessenger;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;

/**
 * Stand-in for Flutter's engine: no Dart VM, only its Dart executor (whose messenger carries
 * the platform channels) and the plugins attached to it.
 */
public class FlutterEngine {
    public final EngineExecutor dartExecutor;
    public final Context context;
    public final List<FlutterPlugin> plugins = new ArrayList<>();

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
        this.dartExecutor = new EngineExecutor(new EngineMessenger());
    }

    public EngineExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Attaches a plugin, as the engine's plugin registry does. */
    public void addPlugin(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(new FlutterPluginBinding(context, dartExecutor.messenger));
    }

    /** Detaches every plugin when the engine goes away. */
    public void destroy() {
        for (FlutterPlugin plugin : plugins) {
            plugin.onDetachedFromEngine(new FlutterPluginBinding(context, dartExecutor.messenger));
        }
        plugins.clear();
    }
}
