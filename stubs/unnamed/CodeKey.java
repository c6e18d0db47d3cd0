package unnamed;

/** Stand-in for the key an item's code is looked up under in Table.order. */
public final class CodeKey {
    public final int code;

    public CodeKey(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CodeKey && ((CodeKey) o).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
