/*
 * Holds one bucket's running totals and converts them to a map for the channel; sampleCount is
 * sent under the key "samples", not under its field name.
 */
package unnamed;

import java.util.Map;

/** What one bucket has been credited while unplugged. */
public final class BatteryStats {
    public long elapsedMs;
    public long cpuTimeMs;
    public int sampleCount;
    public long drainChargeUah;
    public int deltaPercent;

    public Map toMap() {
        return MapFactory.mapOf(new NamedValue("elapsedMs", elapsedMs),
                new NamedValue("cpuTimeMs", cpuTimeMs), new NamedValue("samples", sampleCount),
                new NamedValue("drainChargeUah", drainChargeUah),
                new NamedValue("deltaPercent", deltaPercent));
    }
}
