package unnamed;

/** Stand-in for a plugin's result/event sink. */
public interface ResultSink {
    void success(Object value);

    void error(String code, String message, Object details);
}
