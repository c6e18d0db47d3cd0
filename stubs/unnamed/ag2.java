package unnamed;

/** Stand-in for CameraX's MutableOptionsBundle under its short name. */
public class ag2 extends MutableConfig {
    public static ag2 j() {
        return new ag2();
    }

    public Object a(ConfigOption option, Object defaultValue) {
        return retrieveOption(option, defaultValue);
    }

    public void m(ConfigOption option, Object value) {
        insertOption(option, value);
    }
}
