/*
 * Iterates a range of indices and reports start and end times for the current index from one of
 * two sources, chosen by kind: a SegmentHolder asked per index (kind 0), or a ChunkTable read from
 * its start-time array and chunk durations (kind 1). Every time lookup first passes checkInBounds.
 */
package unnamed;

public final class ArrayRangeSlice extends IndexRangeIterator {
    public final int kind;
    public final Object source;

    public ArrayRangeSlice(SegmentHolder segmentHolder, long fromIndex, long toIndex) {
        super(fromIndex, toIndex);
        this.kind = 0;
        this.source = segmentHolder;
    }

    public ArrayRangeSlice(ChunkTable chunkTable, int fromIndex) {
        // The end index is chunkCount - 1, the last array position; a table of 5 chunks gives 4.
        super(fromIndex, chunkTable.chunkCount - 1);
        this.kind = 1;
        this.source = chunkTable;
    }

    @Override
    public final long getStart() {
        switch (this.kind) {
            case 0:
                checkInBounds();
                return ((SegmentHolder) this.source).getSegmentStartTime(this.currentIndex);
            default:
                checkInBounds();
                ChunkTable chunkTable = (ChunkTable) this.source;
                return chunkTable.chunkStartTimes[(int) this.currentIndex];
        }
    }

    @Override
    public final long getEnd() {
        switch (this.kind) {
            case 0:
                checkInBounds();
                return ((SegmentHolder) this.source).getSegmentEndTime(this.currentIndex);
            default:
                // Going through getStart reuses its bounds check; the end is start plus the chunk
                // duration, e.g. 1000 + 250 = 1250.
                long start = getStart();
                ChunkTable chunkTable = (ChunkTable) this.source;
                return chunkTable.getChunkDuration((int) this.currentIndex) + start;
        }
    }
}
