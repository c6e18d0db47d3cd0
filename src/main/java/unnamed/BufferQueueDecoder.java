/*
 * Subtitle decoder built on fixed pools of ten input buffers and two output buffers. A caller
 * takes one input buffer at a time, fills it and queues it. dequeueOutputBuffer then decodes
 * queued buffers in arrival order, but only those whose time has been reached by setPositionUs.
 * Subclasses supply the decoding and say when a subtitle is ready. Every input buffer goes back to
 * its pool after use or flush.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BufferQueueDecoder implements CaptionDecoder {
    public QueuedInputBuffer currentInputBuffer;
    public long nextInputIndex;
    public long positionUs;
    public long startTimeUs;
    public final ArrayDeque availableInputBuffers = new ArrayDeque();
    public final ArrayDeque availableOutputBuffers;
    public final ArrayDeque queuedInputBuffers;

    public BufferQueueDecoder() {
        int i = 0;
        for (int index = 0; index < 10; index++) {
            this.availableInputBuffers.add(new QueuedInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque();
        while (i < 2) {
            ArrayDeque outputBuffers = this.availableOutputBuffers;
            // Each output buffer holds a handler built on this decoder as its owner.
            ChatHeadCallHandler chatHeadCallHandler = new ChatHeadCallHandler(this, 6);
            QueuedOutputBuffer outputBuffer = new QueuedOutputBuffer();
            outputBuffer.owner = chatHeadCallHandler;
            outputBuffers.add(outputBuffer);
            i++;
        }
        this.queuedInputBuffers = new ArrayDeque();
        // The start time begins unset, so no buffer is dropped until setStartTimeUs is called.
        this.startTimeUs = -9223372036854775807L;
    }

    public abstract CueSet createSubtitle();

    public abstract void decodeInputBuffer(QueuedInputBuffer inputBuffer);

    @Override
    public final Object dequeueInputBuffer() {
        // Only one input buffer may be out at a time: a second call before queueInputBuffer fails
        // this check.
        Checks.checkState(this.currentInputBuffer == null);
        ArrayDeque inputBuffers = this.availableInputBuffers;
        if (inputBuffers.isEmpty()) {
            // Returns null when all ten input buffers are out, so the caller must queue or flush
            // first.
            return null;
        }
        QueuedInputBuffer inputBuffer = (QueuedInputBuffer) inputBuffers.pollFirst();
        this.currentInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override
    public OutputBuffer dequeueOutputBuffer() {
        ArrayDeque outputBuffers = this.availableOutputBuffers;
        if (outputBuffers.isEmpty()) {
            // With no free output buffer nothing is decoded, so queued input waits.
            return null;
        }
        while (true) {
            ArrayDeque queued = this.queuedInputBuffers;
            if (queued.isEmpty()) {
                return null;
            }
            InputBuffer head = (QueuedInputBuffer) queued.peek();
            String deviceInfo = SystemInfo.DEVICE_INFO;
            // Buffers later than the playback position stay queued until setPositionUs moves past
            // them.
            if (head.timeUs > this.positionUs) {
                return null;
            }
            QueuedInputBuffer inputBuffer = (QueuedInputBuffer) queued.poll();
            // Flag 4 marks end of stream and yields an empty output buffer carrying the same flag.
            boolean endOfStream = inputBuffer.hasFlag(4);
            ArrayDeque inputBuffers = this.availableInputBuffers;
            if (endOfStream) {
                OutputBuffer outputBuffer = (OutputBuffer) outputBuffers.pollFirst();
                outputBuffer.addFlag(4);
                inputBuffer.clear();
                inputBuffers.add(inputBuffer);
                return outputBuffer;
            }
            decodeInputBuffer(inputBuffer);
            if (isSubtitleReady()) {
                CueSet subtitle = createSubtitle();
                OutputBuffer outputBuffer = (OutputBuffer) outputBuffers.pollFirst();
                long timeUs = inputBuffer.timeUs;
                outputBuffer.timeUs = timeUs;
                outputBuffer.subtitle = subtitle;
                // The subsample offset is set to the input time, so cue times in the subtitle are
                // relative to it.
                outputBuffer.subsampleOffsetUs = timeUs;
                inputBuffer.clear();
                inputBuffers.add(inputBuffer);
                return outputBuffer;
            }
            // A buffer that did not finish a subtitle is recycled and the loop goes on with the
            // next queued one.
            inputBuffer.clear();
            inputBuffers.add(inputBuffer);
        }
    }

    public abstract boolean isSubtitleReady();

    @Override
    public final void queueInputBuffer(DecoderInput input) {
        boolean keep = true;
        // Only the buffer most recently handed out by dequeueInputBuffer may be queued.
        Checks.checkArgument(input == this.currentInputBuffer);
        QueuedInputBuffer inputBuffer = (QueuedInputBuffer) input;
        // Buffers that end before the start time are recycled without decoding.
        if (!inputBuffer.hasFlag(4)) {
            long timeUs = inputBuffer.timeUs;
            long startTime = this.startTimeUs;
            // A buffer is kept when it has no time (Long.MIN_VALUE), when no start time is set, or
            // when it is at or after the start. With a start of 5000000 us, a buffer at 4000000 us
            // is dropped.
            if (!(timeUs == Long.MIN_VALUE || startTime == -9223372036854775807L || timeUs >= startTime)) {
                keep = false;
            }
        }
        if (keep) {
            // Queue indexes rise by one per kept buffer and go back to zero on flush.
            inputBuffer.queueIndex = this.nextInputIndex;
            this.nextInputIndex++;
            this.queuedInputBuffers.add(inputBuffer);
        } else {
            inputBuffer.clear();
            this.availableInputBuffers.add(inputBuffer);
        }
        this.currentInputBuffer = null;
    }

    @Override
    public void release() {
    }

    @Override
    public void flush() {
        // Flush returns queued and held input buffers to the pool, but it leaves output buffers
        // and the start time as they are.
        this.nextInputIndex = 0L;
        this.positionUs = 0L;
        ArrayDeque inputBuffers;
        while (true) {
            boolean empty = this.queuedInputBuffers.isEmpty();
            inputBuffers = this.availableInputBuffers;
            if (empty) {
                break;
            }
            InputBuffer inputBuffer = (QueuedInputBuffer) this.queuedInputBuffers.poll();
            String deviceInfo = SystemInfo.DEVICE_INFO;
            inputBuffer.clear();
            inputBuffers.add(inputBuffer);
        }
        InputBuffer current = this.currentInputBuffer;
        if (current != null) {
            current.clear();
            inputBuffers.add(current);
            this.currentInputBuffer = null;
        }
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final void setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }
}
