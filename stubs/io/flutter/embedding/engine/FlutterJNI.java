/*
 * All three methods do nothing here.
 */
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's FlutterJNI. */
public class FlutterJNI {
    public void prefetchDefaultFontManager() {}
    public void invokePlatformMessageEmptyResponseCallback(int replyId) {}
    public void invokePlatformMessageResponseCallback(int replyId, ByteBuffer message, int position) {}
}
