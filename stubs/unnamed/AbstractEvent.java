package unnamed;

/** Stand-in for video_player's platform event base class. */
public abstract class AbstractEvent {
}
