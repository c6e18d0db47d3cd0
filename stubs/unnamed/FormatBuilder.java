package unnamed;

/** Stand-in for Media3's TransformationRequest: the requested MIME types. */
public class FormatBuilder {
    public final String sampleMimeType;
    public final String containerMimeType;

    public FormatBuilder(String sampleMimeType, String containerMimeType) {
        this.sampleMimeType = sampleMimeType;
        this.containerMimeType = containerMimeType;
    }

    public MuxerFormatBuilder build() {
        MuxerFormatBuilder builder = new MuxerFormatBuilder();
        builder.setSampleMimeType(sampleMimeType);
        builder.setContainerMimeType(containerMimeType);
        return builder;
    }
}
