package unnamed;

/** Stand-in for Media3's CeaInputBuffer: a subtitle input buffer with its queue order. */
public class QueuedInputBuffer extends SubtitleInputBuffer {
    public long queueIndex;
}
