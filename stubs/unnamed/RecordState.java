package unnamed;

/** Stand-in for the record plugin's RecordState. */
public enum RecordState {
    PAUSE;

    public int value() {
        return ordinal();
    }
}
