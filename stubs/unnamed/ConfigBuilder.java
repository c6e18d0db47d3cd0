package unnamed;

/** Stand-in for Firebase encoders' protobuf field annotation builder (tag, version). */
public final class ConfigBuilder {
    public int tag;
    public int version;

    public ConfigSpec build() {
        return new ConfigSpec(tag, version);
    }
}
