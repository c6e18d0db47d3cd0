/*
 * Setters return void here, so calls cannot be chained as on Media3's builder.
 */
package unnamed;

/** Stand-in for Media3's TransformationRequest.Builder. */
public class MuxerFormatBuilder {
    public String sampleMimeType;
    public String containerMimeType;

    public void setSampleMimeType(String mimeType) {
        this.sampleMimeType = mimeType;
    }

    public void setContainerMimeType(String mimeType) {
        this.containerMimeType = mimeType;
    }

    public FormatBuilder build() {
        return new FormatBuilder(sampleMimeType, containerMimeType);
    }
}
