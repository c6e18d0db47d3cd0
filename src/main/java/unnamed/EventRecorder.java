/*
 * Tracks loudness activity in 16-bit PCM buffers separately for an input side and an output side,
 * and keeps a bounded log of events. processSamples computes each buffer's RMS, compares it with
 * 600, and drives that side's ActivityState. State changes become events through recordEvent,
 * which numbers them and keeps only the newest 512. snapshot returns the log with the clock id and
 * the detector constants, and reset starts a new clock id and clears all state. processSamples,
 * reset and snapshot all hold the instance lock.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class EventRecorder {

    /**
     * A fresh random UUID identifies this recorder's event clock, and reset replaces it.
     */
    public EventRecorder() {
        String s;
        s = UUID.randomUUID().toString();
        s.getClass();
        clockId = s;
    }

    public final void processSamples(
            boolean isInputSide,
            byte[] samples,
            long timestampUs,
            double frameTimeMs,
            Long sourceTimestampUs
    ) {
        synchronized (this) {
            // A buffer shorter than one 16-bit sample is ignored entirely, with no state change
            // and no event.
            if (samples.length < 2) return;
            double sumOfSquares = 0.0d;
            // The buffer holds 16-bit little-endian PCM samples
            IntStepProgression progression = Ranges.stepByTwo(Ranges.until(0, samples.length - 1));
            // The progression visits the even indices from 0 up to length-2, so an odd trailing
            // byte is skipped; for example, length 5 gives indices 0 and 2.
            int index = progression.first;
            int last = progression.last;
            int step = progression.step;
            if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                while (true) {
                    // The low byte is masked to unsigned, and the short cast gives a signed sample
                    // in -32768..32767, whose square (at most 2^30) fits in an int.
                    int sample = (short) ((samples[index] & 255) | (samples[index + 1] << 8));
                    sumOfSquares += sample * sample;
                    if (index == last) break;
                    index += step;
                }
            }
            // The sum is divided by the number of whole samples; for example, the samples 1000 and
            // -200 give sqrt((1000000+40000)/2), about 721, which counts as loud.
            boolean rmsAboveThreshold = Math.sqrt(sumOfSquares / (samples.length / 2)) >= 600.0d;
            ActivityState activityState = isInputSide ? this.inputState : this.outputState;
            // If this side has seen a buffer before (lastUs is not 0), a timestamp that does not
            // advance or that jumps more than 100 ms drops any ongoing activity without an end
            // event and logs a discontinuity instead.
            if (activityState.lastUs != 0 && (timestampUs <= activityState.lastUs || timestampUs - activityState.lastUs > 100_000)) {
                activityState.active = false;
                activityState.startUs = null;
                recordEvent("discontinuity", timestampUs, frameTimeMs, null);
            }
            activityState.lastUs = timestampUs;
            // In a loud buffer, a start event is logged only on the quiet-to-active transition,
            // and any pending end hold is cancelled.
            if (rmsAboveThreshold) {
                if (!activityState.active) {
                    String kind = isInputSide ? "input_start" : "output_start";
                    recordEvent(kind, timestampUs, frameTimeMs, sourceTimestampUs);
                }
                activityState.active = true;
                activityState.startUs = null;
            } else if (activityState.active) {
                if (activityState.startUs == null) {
                    activityState.startUs = timestampUs;
                    activityState.sampleUs = sourceTimestampUs;
                }
                long start = activityState.startUs != null ? activityState.startUs : timestampUs;
                if (timestampUs - start >= 200_000) {
                    String kind = isInputSide ? "input_end" : "output_end";
                    recordEvent(kind, start, frameTimeMs, activityState.sampleUs);
                    activityState.active = false;
                    activityState.startUs = null;
                }
            }
        }
    }


    /**
     * Ids count up from 1 after each reset, and trimming from the front keeps only the newest 512
     * events.
     */
    public final void recordEvent(String kind, long atUs, double frameMs, Long sampleUs) {
        this.eventCounter++;
        long id = this.eventCounter;
        NamedValue[] namedValues = new NamedValue[4];
        namedValues[0] = new NamedValue("id", id);
        namedValues[1] = new NamedValue("kind", kind);
        namedValues[2] = new NamedValue("atUs", atUs);
        namedValues[3] = new NamedValue("frameMs", frameMs);
        Map event = MapFactory.mutableMapOf(namedValues);
        if (sampleUs != null) {
            event.put("sampleUs", sampleUs);
        }
        this.events.addLast(event);
        while (true) {
            ObjectDeque queue = this.events;
            if (queue.size > 512) {
                queue.removeFirst();
            } else {
                return;
            }
        }
    }

    public final synchronized void reset() {
        String s;
        s = UUID.randomUUID().toString();
        s.getClass();
        this.clockId = s;
        this.events.clear();
        this.eventCounter = 0L;
        // Both sides return to the state they had before any buffer arrived; a stale sampleUs is
        // overwritten when the next hold starts.
        for (ActivityState state : (List<ActivityState>) ListFactory.listOf(new ActivityState[]{this.inputState, this.outputState})) {
            state.active = false;
            state.startUs = null;
            state.lastUs = 0L;
        }
    }

    /**
     * thresholdRms and holdMs report the 600 RMS threshold and the 200 ms hold that processSamples
     * applies.
     */
    public final synchronized Map snapshot(long timestampUs) {
        NamedValue[] namedValues = new NamedValue[6];
        namedValues[0] = new NamedValue("clockId", this.clockId);
        namedValues[1] = new NamedValue("nowUs", timestampUs);
        namedValues[2] = new NamedValue("events", CollectionUtil.toList(this.events));
        namedValues[3] = new NamedValue("thresholdRms", 600);
        namedValues[4] = new NamedValue("holdMs", 200);
        namedValues[5] = new NamedValue("source", "android_webrtc_pcm_callbacks");
        return MapFactory.mapOf(namedValues);
    }

    public long eventCounter;
    public String clockId;
    public final ObjectDeque events = new ObjectDeque();
    public final ActivityState inputState = new ActivityState();
    public final ActivityState outputState = new ActivityState();

    /**
     * Per-side detector state: the active flag, the start of the current quiet hold (null when
     * there is none), the source timestamp captured when that hold began, and the last buffer
     * timestamp (0 before any buffer).
     */
    public static final class ActivityState {
        public boolean active;
        public Long startUs;
        public Long sampleUs;
        public long lastUs;
    }
}
