package unnamed;

/** Stand-in for Media3's SubtitleDecoder. */
public interface SubtitleDecoder {
    void setPosition(long timeUs);
}
