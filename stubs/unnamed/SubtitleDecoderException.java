package unnamed;

/** Stand-in for Media3's SubtitleDecoderException. */
public class SubtitleDecoderException extends DecoderException {
    public SubtitleDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
