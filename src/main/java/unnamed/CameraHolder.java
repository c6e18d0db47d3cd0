/*
 * Static, mutable slot holding one CameraInstance shared by every caller.
 */
package unnamed;

public abstract class CameraHolder
{
  public static CameraInstance instance;
}
