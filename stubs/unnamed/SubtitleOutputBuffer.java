package unnamed;

/** Stand-in for Media3's SubtitleOutputBuffer under another name: the same as OutputBuffer. */
public class SubtitleOutputBuffer extends OutputBuffer {
}
