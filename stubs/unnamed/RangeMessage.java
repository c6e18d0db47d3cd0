package unnamed;

/** Stand-in for Media3's emsg manifest-expiry message: a start and end time. */
public class RangeMessage {
    public long start;
    public long end;
}
