package unnamed;

/** Stand-in for Media3's Muxer under another name: the same as SampleMuxer. */
public interface BaseMuxer extends SampleMuxer {
}
