package unnamed;

/** Stand-in for a Firebase datatransport runtime part (EventScheduler). */
public interface EventScheduler {}
