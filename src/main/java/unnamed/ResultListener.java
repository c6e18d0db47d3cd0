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
}
