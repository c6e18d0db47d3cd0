package unnamed;

/** Stand-in for Media3's AudioProcessor.UnhandledAudioFormatException. */
public class UnsupportedFormatException extends Exception {
    /**
     * The format goes only into the message here; Media3's exception also keeps it in an
     * inputAudioFormat field.
     */
    public UnsupportedFormatException(AudioFormat format) {
        super("Unhandled input format: " + format);
    }
}
