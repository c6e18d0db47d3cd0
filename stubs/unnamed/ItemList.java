package unnamed;

import java.util.ArrayList;

/** Stand-in for Guava's ImmutableList as the bundled Media3 parts pass it around. */
public class ItemList extends ArrayList<Object> {
}
