package unnamed;

/** Stand-in for the sample object paired with a time in TimedSample. */
public class MediaSample {
}
