package unnamed;

/** Pairs a sample with a timestamp. */
public final class TimedSample {

  public final MediaSample payload;

  public final long timeUs;

  /**
   * Both fields are final and set only here.
   */
  public TimedSample(MediaSample payload, long timeUs) {
    this.payload = payload;
    this.timeUs = timeUs;
  }

}
