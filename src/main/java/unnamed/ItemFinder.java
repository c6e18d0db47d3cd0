package unnamed;

public abstract class ItemFinder {
    /**
     * Linear scan that returns the first entry with this code, or null if none matches.
     */
    public static CodedItem findByCode(int i) {
        for (Object item : CodedItem.ENTRIES) {
            CodedItem codedItem = (CodedItem) item;
            if (codedItem.code == i) {
                return codedItem;
            }
        }
        return null;
    }
}
