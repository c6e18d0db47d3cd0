package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import unnamed.ChatHeadsPlugin;

/** Registers the app's plugins with an engine, as Flutter's generated registrant does. */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {}

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.addPlugin(new ChatHeadsPlugin());
    }
}
