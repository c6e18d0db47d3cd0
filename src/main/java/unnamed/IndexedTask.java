package unnamed;

/** A posted delivery, chosen by kind: 12 hands an extracted frame to its callback. */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((ResultCallback) target).onFrame((byte[]) value);
                break;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
