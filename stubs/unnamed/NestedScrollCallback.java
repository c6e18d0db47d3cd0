package unnamed;

/** Stand-in for androidx.core's NestedScrollView scroll callback interface. */
public interface NestedScrollCallback {
}
