package unnamed;

/** Firebase encoders' protobuf annotation builder under the name some encoders use. */
public class AtProtoKeys extends ConfigBuilder {}
