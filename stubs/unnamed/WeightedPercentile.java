package unnamed;

import java.util.ArrayList;

/** Stand-in for Media3's SlidingPercentile state. */
public class WeightedPercentile {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int currentSortOrder, nextSampleIndex, totalWeight;
}
