package unnamed;

/** One reading of the battery, CPU time and state, with the bucket key it is credited to. */
public final class BatterySnapshot {
    public final long elapsed;
    public final Long chargeUah;
    public final Integer capacity;
    public final long cpuTimeMs;
    public final boolean plugged;
    public final String mode;
    public final String key;

    public BatterySnapshot(long elapsed, Long chargeUah, Integer capacity, long cpuTimeMs,
            boolean plugged, String mode, String key) {
        this.elapsed = elapsed;
        this.chargeUah = chargeUah;
        this.capacity = capacity;
        this.cpuTimeMs = cpuTimeMs;
        this.plugged = plugged;
        this.mode = mode;
        this.key = key;
    }
}
