package unnamed;

/**
 * Tells a sample callback which side it serves: kind 4 the playback side, which also reports its
 * AudioTrack's counters; kind 3 the record side.
 */
public final class ReadyCallbackFactory implements BoolSupplier {
    public final int kind;

    public ReadyCallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object compute() {
        switch (kind) {
            case 3: return false;
            case 4: return true;
            default: throw new IllegalStateException("ReadyCallbackFactory kind " + kind);
        }
    }
}
