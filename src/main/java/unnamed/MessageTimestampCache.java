/*
 * Handler callback that records, for each range end, the smallest start seen in messages whose
 * what is 1. The values are kept in a TreeMap ordered by end, and the handler is built from this
 * instance through MediaUtil.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

/** Keeps, per range end, the earliest range start received in messages. */
public final class MessageTimestampCache implements Handler.Callback {

  public MessageTimestampCache(
          PlaybackManifest pipeline, RendererCapabilities renderer, SourceFactory sourceFactory) {

    this.pipeline = pipeline;
    this.renderer = renderer;
    this.sourceFactory = sourceFactory;

    timestamps = new TreeMap<>();
    handler = MediaUtil.createHandler(this);
    clock = new ClockState();
  }

  @Override
  public final boolean handleMessage(Message message) {

    // Once released, every message is swallowed as handled; other what values return false, so the
    // Handler's own handling runs.
    if (released) return true;
    if (message.what != 1) return false;

    RangeMessage customRangeMessage = (RangeMessage) message.obj;

    long start = customRangeMessage.start;
    long end = customRangeMessage.end;

    Long earliestStart = timestamps.get(end);

    // Example: (start 5, end 10) then (3, 10) store 10 -> 3, and a later (7, 10) keeps 3.
    if (earliestStart == null) {
      timestamps.put(end, start);
    } else if (earliestStart > start) {
      timestamps.put(end, start);
    }
    return true;
  }

  public final ClockState clock;

  public final Handler handler;

  public final TreeMap<Long, Long> timestamps;

  public final RendererCapabilities renderer;

  public final SourceFactory sourceFactory;

  public PlaybackManifest pipeline;

  public boolean released;

  public boolean prepared;

  public boolean seekPending;

}
