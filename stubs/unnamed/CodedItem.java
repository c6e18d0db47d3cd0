package unnamed;

import java.util.List;

/** Stand-in for the Kotlin enum ItemFinder looks up by code; its entries are not known. */
public enum CodedItem {
    ;

    public static final List<CodedItem> ENTRIES = List.of(values());
    public final int code;

    CodedItem(int code) {
        this.code = code;
    }
}
