package unnamed;

/** Stand-in for androidx.core's Consumer. */
public interface Consumer {
    void accept(Object value);
}
