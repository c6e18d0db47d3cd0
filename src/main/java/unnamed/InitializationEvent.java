/*
 * Value object over four long fields; equals, hashCode and toString all use the same four fields
 * in the same order.
 */
package unnamed;

public final class InitializationEvent extends AbstractEvent
{
    public final long duration;
    public final long width;
    public final long height;
    public final long rotationCorrection;

    public InitializationEvent(long duration, long width, long height, long rotationCorrection)
    {
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.rotationCorrection = rotationCorrection;
    }

    @Override
    public final boolean equals(Object o)
    {
        // Requires the exact class, so a subclass instance is never equal; null is rejected before
        // the identity shortcut.
        if (o == null || !o.getClass().equals(InitializationEvent.class))
        {
            return false;
        }
        if (this == o)
        {
            return true;
        }
        InitializationEvent that = (InitializationEvent) o;
        return LongUtils.equal(duration, that.duration)
                && LongUtils.equal(width, that.width)
                && LongUtils.equal(height, that.height)
                && LongUtils.equal(rotationCorrection, that.rotationCorrection);
    }

    @Override
    public final int hashCode()
    {
        // Seeds the hash with the class hash, then folds in each field with the multiplier 31, in
        // the same order as equals.
        int result = InitializationEvent.class.hashCode();
        result = 31 * result + LongUtils.hash(duration);
        result = 31 * result + LongUtils.hash(width);
        result = 31 * result + LongUtils.hash(height);
        result = 31 * result + LongUtils.hash(rotationCorrection);
        return result;
    }

    @Override
    public final String toString()
    {
        // Gives text such as InitializationEvent(duration=5, width=640, height=480,
        // rotationCorrection=0).
        return "InitializationEvent("
                + "duration=" + duration
                + ", width=" + width
                + ", height=" + height
                + ", rotationCorrection=" + rotationCorrection
                + ")";
    }
}
