package unnamed;

/** Stand-in for Media3's MediaPeriodHolder as RendererHolder reads it. */
public abstract class PeriodHolder {
    public SampleSource[] streams;
    public Info info;
    public PeriodHolder next;
    public boolean prepared;
    public long rendererOffsetUs;

    public abstract long startPositionUs();

    /** Stand-in for Media3's MediaPeriodInfo. */
    public static class Info {
        public boolean seamless;
        public Object periodId;
    }
}
