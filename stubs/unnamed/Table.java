package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the table whose order of CodeKeys MaxIndexComparator ranks groups by. */
public final class Table {
    public static final List<CodeKey> order = new ArrayList<>();
}
