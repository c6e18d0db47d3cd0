package unnamed;

/** Stand-in for CameraX's CameraFactory.Provider. */
public interface ComponentFactory {
}
