package unnamed;

/** Stand-in for CameraX's Threads (same as ThreadChecks). */
public final class ThreadCheck extends ThreadChecks {
}
