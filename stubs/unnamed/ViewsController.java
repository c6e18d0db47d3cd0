package unnamed;

/** Stand-in for the platform views controller whose focus changes FocusChangeListener reports. */
public interface ViewsController {
}
