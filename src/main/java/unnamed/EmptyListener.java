/*
 * ChangeCallback whose range, item and index hooks all do nothing, for use where a callback is
 * required but no reaction is wanted.
 */
package unnamed;

/**
 * No-op implementation of {@link ChangeCallback}.
 */
public final class EmptyListener extends ChangeCallback {

    @Override
    public final void onRangeChanged(int positionStart, RangeItem mergedItem) {
        // No-op
    }

    @Override
    public final void onItemChanged(int index, RowItem mergedRow) {
        // No-op
    }

    @Override
    public final void onIndexChanged(int index) {
        // No-op
    }
}
