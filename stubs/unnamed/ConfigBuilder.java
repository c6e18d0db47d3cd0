package unnamed;

/** Stand-in for Firebase encoders' protobuf field annotation builder (tag, version). */
public class ConfigBuilder {
    public int tag;
    public int version;
    public int value;

    public ConfigSpec build() {
        return new ConfigSpec(tag, version);
    }
}
