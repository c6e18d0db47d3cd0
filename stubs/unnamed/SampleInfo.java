package unnamed;

/** Stand-in for Media3's muxer BufferInfo of one sample. */
public class SampleInfo {
}
