package unnamed;

/**
 * Callback that receives one sample together with its index.
 */
public interface ItemHandler {
    void handleItem(SampleData sample, int sampleIndex);
}
