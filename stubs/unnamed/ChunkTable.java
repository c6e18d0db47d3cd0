package unnamed;

/** Stand-in for Media3's SmoothStreaming StreamElement chunk table. */
public class ChunkTable {
    public int chunkCount;
    public long[] chunkStartTimes;

    public long getChunkDuration(int index) {
        return index + 1 < chunkCount ? chunkStartTimes[index + 1] - chunkStartTimes[index] : 0;
    }
}
