package unnamed;

/** Stand-in for Media3's mp4 leaf box: its data. */
public class AudioBox {
    public ByteReader data;
}
