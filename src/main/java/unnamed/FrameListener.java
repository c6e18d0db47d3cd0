/*
 * Callback that receives a view handle, its state and a byte count for each frame.
 */
package unnamed;

public interface FrameListener {
    public void onFrame(ViewHandle mapView, ViewState state, long bytesTransferred);
}
