package unnamed;

/** Stand-in for just_audio's renderer owner as seen by a posted dispatch. */
public interface StateOwner {
    boolean isActive();

    void dispatch();
}
