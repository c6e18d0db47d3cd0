/*
 * Nested-scroll callback that also receives the scroll deltas, the scroll type and a consumed
 * array.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends NestedScrollCallback {
    void onNestedScroll(NestedScrollView scrollView, int scrollX, int scrollY, int deltaScrollX, int deltaScrollY, int scrollType, int[] consumed);
}
