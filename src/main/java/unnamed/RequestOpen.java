/*
 * Camera request holding the virtual camera, the shared camera ids, a graph listener and a
 * foreground observer. Its equals, hashCode and toString treat the prewarm flag as fixed at false.
 */
package unnamed;

import java.util.List;

public final class RequestOpen extends CameraRequest
{
  public final VirtualCamera virtualCamera;
  public final List sharedCameraIds;
  public final GraphListener graphListener;
  public final ForegroundObserver foregroundObserver;
  
  public RequestOpen(
          VirtualCamera virtualCamera,
          List list,
          GraphListener graphListenerRegistry,
          ForegroundObserver foregroundObserver
  ) {
    this.virtualCamera = virtualCamera;
    this.sharedCameraIds = list;
    this.graphListener = graphListenerRegistry;
    this.foregroundObserver = foregroundObserver;
  }
  
  /**
   * The camera, listener and observer are compared by identity, and only the id list is compared
   * by equals. Two requests therefore match only when they hold the same instances.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      if (o instanceof RequestOpen) {
        RequestOpen other = (RequestOpen) o;
        if (this.virtualCamera != other.virtualCamera) {
          return false;
        }
        if (this.sharedCameraIds.equals(other.sharedCameraIds)) {
          if (this.graphListener != other.graphListener) {
            return false;
          } else {
            return this.foregroundObserver == other.foregroundObserver;
          }
        }
      }
      return false;
    }
  }
  
  @Override
  public final int hashCode() {
    // Combines fields in the order equals checks them, multiplying by 31 between steps. The
    // constant false prewarm flag is mixed in through SharedUtil.mixBoolean before the observer's
    // hash is added.
    int hash = this.virtualCamera.hashCode() * 31;
    hash = (hash + this.sharedCameraIds.hashCode()) * 31;
    hash = (hash + this.graphListener.hashCode()) * 31;
    hash = SharedUtil.mixBoolean(hash, 31, false);
    return hash + this.foregroundObserver.hashCode();
  }
  
  @Override
  public final String toString() {
    return "RequestOpen(virtualCamera=" + this.virtualCamera
            + ", sharedCameraIds=" + this.sharedCameraIds
            + ", graphListener=" + this.graphListener
            + ", isPrewarm=false, isForegroundObserver="
            + this.foregroundObserver + ")";
  }
}
