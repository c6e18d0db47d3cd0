package unnamed;

/** Stand-in for CameraX's ImageInputConfig option ids. */
public final class OptionIds {
    public static final ConfigOption INPUT_FORMAT = new ConfigOption("inputFormat");
}
