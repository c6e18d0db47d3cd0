package unnamed;

/** Stand-in for Firebase encoders' protobuf field annotation value: a field's tag and version. */
public final class ConfigSpec {
    public final int tag;
    public final int version;

    public ConfigSpec(int tag, int version) {
        this.tag = tag;
        this.version = version;
    }
}
