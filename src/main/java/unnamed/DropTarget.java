package unnamed;

/** The area of the Flutter view, in logical pixels, where dropped items become attachments. */
public final class DropTarget extends OverlayState {
    public final String id;
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public DropTarget(String id, float x, float y, float width, float height) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Whether a point in physical pixels falls inside, at the given display density. */
    public boolean contains(float px, float py, float density) {
        float lx = px / density;
        float ly = py / density;
        return lx >= x && ly >= y && lx < x + width && ly < y + height;
    }
}
