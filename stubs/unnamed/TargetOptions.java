package unnamed;

/** Stand-in for CameraX's TargetConfig options. */
public final class TargetOptions {
    public static final ConfigOption TARGET_CLASS = new ConfigOption("targetClass");
    public static final ConfigOption TARGET_NAME = new ConfigOption("targetName");
}
