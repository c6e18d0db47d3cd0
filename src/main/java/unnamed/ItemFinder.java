/*
 * Linear scan of CodedItem.ENTRIES that returns the first entry with the given code, or null if
 * none matches.
 */
package unnamed;

public abstract class ItemFinder {
    public static CodedItem findByCode(int code) {
        for (Object item : CodedItem.ENTRIES) {
            CodedItem codedItem = (CodedItem) item;
            if (codedItem.code == code) {
                return codedItem;
            }
        }
        return null;
    }
}
