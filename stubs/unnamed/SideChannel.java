package unnamed;

/** Stand-in for androidx.core's INotificationSideChannel service connection. */
public interface SideChannel {
}
