/*
 * Tracks the two renderers that can serve one track index, a primary and an optional secondary. An
 * int slot state decides which renderer supplies output, may be started or is skipped. decide()
 * compares a renderer's stream with the period's stream at index, then replaces the stream,
 * releases the renderer or leaves it.
 */
package unnamed;

public final class TrackSlot
{
    public final MediaRenderer primary;
    public final MediaRenderer secondary;
    public final int index;
    public int state;
    /**
     * resetSlot resets the matching renderer only while its flag is true, then clears the flag.
     */
    public boolean primaryPending;
    public boolean secondaryPending;
    
    public TrackSlot(MediaRenderer primary, MediaRenderer secondary, int index)
    {
        this.primary = primary;
        this.index = index;
        this.secondary = secondary;
        this.state = 0;
        this.primaryPending = false;
        this.secondaryPending = false;
    }
    
    public static boolean isActive(MediaRenderer r) {
        return r.getState() != 0;
    }
    
    /**
     * Every renderer is marked stream-final. A StreamEndRenderer must then report that mark, and
     * it also records pts as its end position.
     */
    public static void setTimestamp(MediaRenderer r, long pts) {
        r.markStreamFinal();
        if (r instanceof StreamEndRenderer) {
            StreamEndRenderer streamEndRenderer = (StreamEndRenderer) r;
            Assertions.checkState(streamEndRenderer.streamFinal);
            streamEndRenderer.streamEndPositionUs = pts;
        }
    }
    
    /**
     * r must be one of this slot's renderers; an inactive one is left alone. If r is the clock
     * source, the switch drops it and is marked to use its standalone clock. Only a renderer in
     * state 2 is stopped before disable.
     */
    public final void release(MediaRenderer r, MediaClockSwitch renderSync) {
        Assertions.checkState(primary == r || secondary == r);
        if (!isActive(r)) return;
        if (r == (MediaRenderer) renderSync.clockSourceRenderer) {
            renderSync.rendererClock = null;
            renderSync.clockSourceRenderer = null;
            renderSync.usingStandaloneClock = true;
        }
        if (r.getState() == 2) {
            r.stop();
        }
        r.disable();
    }
    
    public final int activeCount() {
        int n = 0;
        if (isActive(primary)) n++;
        if (secondary != null && isActive(secondary)) n++;
        return n;
    }
    
    public final MediaRenderer findActive(PeriodHolder mmi) {
        if (mmi == null) return null;
        SampleSource[] sub = mmi.streams;
        SampleSource t = sub[index];
        if (t == null) return null;
        if (primary.getStream() == t) return primary;
        if (secondary != null && secondary.getStream() == t) return secondary;
        return null;
    }
    
    /**
     * A null renderer, or one with no stream, is usable. A renderer reading this period's stream
     * also qualifies once it has read to the end. It qualifies too when the period is seamless,
     * the next period is prepared, and it is a StreamEndRenderer, an AuxiliaryRenderer or already
     * past the next start (reading 5,000,000 µs against 4,000,000). Otherwise it must already hold
     * the next period's stream.
     */
    public final boolean canUse(PeriodHolder mmi, MediaRenderer r) {
        if (r == null) return true;
        SampleSource[] sub = mmi.streams;
        SampleSource t = sub[index];
        if (r.getStream() == null) return true;
        if (r.getStream() == t) {
            if (t == null || r.hasReadStreamToEnd() || (mmi.info.seamless && mmi.next != null
                    && mmi.next.prepared
                    && (r instanceof StreamEndRenderer
                    || r instanceof AuxiliaryRenderer
                    || r.getReadingPositionUs() >= mmi.next.startPositionUs()))) {
                return true;
            }
        }
        PeriodHolder next = mmi.next;
        return next != null && next.streams[index] == r.getStream();
    }
    
    public final boolean isSwitching() {
        return state == 2 || state == 4 || state == 3;
    }
    
    /**
     * States 0, 2 and 4 report the primary. Any other state reads the secondary without a null
     * check, so those states require one.
     */
    public final boolean hasOutput() {
        if (state == 0 || state == 2 || state == 4) {
            return isActive(primary);
        } else {
            return secondary.getState() != 0;
        }
    }
    
    public final void resetSlot(boolean isPrimary) {
        if (isPrimary) {
            if (primaryPending) {
                primary.reset();
                primaryPending = false;
            }
        } else {
            if (secondaryPending) {
                secondary.reset();
                secondaryPending = false;
            }
        }
    }
    
    /**
     * Returns 1 for a null, inactive or state-excluded renderer and when its stream is unchanged
     * and enabled. Returns 3 after a stream replacement, 0 for a final renderer that has not
     * ended, and 1 after releasing an ended one.
     */
    public final int decide(MediaRenderer r, PeriodHolder mmi, SelectorResult selectorResult, MediaClockSwitch renderSync) {
        if (r == null || r.getState() == 0) return 1;
        if (r == primary && (state == 2 || state == 4)) return 1;
        if (r == secondary && state == 3) return 1;
        
        SampleSource t = r.getStream();
        SampleSource cur = mmi.streams[index];
        boolean changed = t != cur;
        boolean rendererEnabled = selectorResult.isRendererEnabled(index);
        
        if (!rendererEnabled || changed) {
            if (!r.isStreamFinal()) {
                TrackSelection ts = ((TrackSelection[]) selectorResult.selections)[index];
                // A null selection yields zero formats.
                TrackFormat[] f = new TrackFormat[ts != null ? ts.length() : 0];
                for (int i = 0, n = f.length; i < n; i++) f[i] = ts.getFormat(i);
                t = mmi.streams[index];
                r.replaceStream(f, t, mmi.startPositionUs(), mmi.rendererOffsetUs, mmi.info.periodId);
                return 3;
            } else if (r.isEnded()) {
                release(r, renderSync);
                // The pending reset runs only if the renderer was deselected or the slot is
                // switching.
                if (!rendererEnabled || isSwitching())
                    resetSlot(r == primary);
                return 1;
            } else {
                return 0;
            }
        }
        return 1;
    }
    
    public final void refresh() {
        if (!isActive(primary)) resetSlot(true);
        if (secondary == null) return;
        if (secondary.getState() != 0) return;
        resetSlot(false);
    }
    
    /**
     * Starts at most one renderer per call, trying the primary first. Slot state 4 excludes the
     * primary and slot state 3 excludes the secondary.
     */
    public final void startPending() {
        if (primary.getState() == 1 && state != 4) {
            primary.start();
        } else if (secondary != null && secondary.getState() == 1 && state != 3) {
            secondary.start();
        }
    }
}
