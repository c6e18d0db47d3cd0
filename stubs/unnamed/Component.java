package unnamed;

/** Stand-in for CameraX's Quirk: an entry of a ComponentList. */
public interface Component {
}
