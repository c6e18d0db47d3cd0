package unnamed;

/** Stand-in for Media3's subtitle parser used by SimpleSubtitleDecoder. */
public interface SubtitleParser {
    void reset();

    ParsedSubtitle parse(int offset, byte[] data, int length) throws SubtitleDecoderException;
}
