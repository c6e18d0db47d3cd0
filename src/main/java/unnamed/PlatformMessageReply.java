/*
 * Sends one reply to a Flutter platform message through FlutterJNI by its reply id; a second reply
 * is logged as an error and dropped.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlatformMessageReply implements BinaryReply {
  public final FlutterJNI jni; 
  public final int replyId;
  public final AtomicBoolean replied = new AtomicBoolean(false);

  public PlatformMessageReply(FlutterJNI jni, int replyId) {
    this.jni = jni;
    this.replyId = replyId;
  }

  @Override
  public final void reply(ByteBuffer reply) {
    // getAndSet lets only the first call deliver, even when called from several threads.
    if (replied.getAndSet(true)) {
      Logger2.error("Reply already submitted");
    } else {
      if (reply == null) {  
        this.jni.invokePlatformMessageEmptyResponseCallback(this.replyId);
      } else {
        // The buffer's position is passed as the byte count, so it must sit at the end of the
        // written data.
        this.jni.invokePlatformMessageResponseCallback(this.replyId, reply, reply.position());
      }
    }
  }
}
