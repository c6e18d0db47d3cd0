package unnamed;

/** Stand-in for Media3's Composition (and its builder): the sequences to export. */
public final class Composition {
    public final ItemSequence sequence;
    public final ItemSequence[] otherSequences;
    public int mode;

    public Composition(ItemSequence sequence, ItemSequence[] otherSequences) {
        this.sequence = sequence;
        this.otherSequences = otherSequences;
    }

    public Composition build() {
        Composition built = new Composition(sequence, otherSequences);
        built.mode = mode;
        return built;
    }
}
