package unnamed;

/** Stand-in for a library decoder host. */
public class DecoderHost {
    public Decoder decoder;

    public interface Decoder {
        void refresh();
    }
}
