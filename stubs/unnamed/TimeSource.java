package unnamed;

/** Stand-in for a Firebase datatransport runtime part (TimeSource). */
public interface TimeSource {}
