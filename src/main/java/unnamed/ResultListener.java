package unnamed;

/**
 * Callback that receives a {@link ResultHandle}.
 */
public interface ResultListener {
  /**
   * Called when a result is received.
   *
   * @param result The result received.
   */
  void onResult(ResultHandle result);

  /** DispatchTask2 type 8 calls this shape; ignored by default. */
  default void onResult(int code, Logger2 detail) {}
}
