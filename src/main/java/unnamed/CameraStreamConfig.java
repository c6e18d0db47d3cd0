/*
 * Holds a list of stream outputs and checks at construction that each one has the same format as
 * the first.
 */
package unnamed;

import java.util.List;

public final class CameraStreamConfig
{
  public final List outputs;
  
  public CameraStreamConfig(List outputs)
  {
    this.outputs = outputs;
    final OutputConfig firstDesc = (OutputConfig) CollectionUtil.first(outputs);
    if (!outputs.isEmpty())
    {
      for (OutputConfig desc : (List<OutputConfig>) outputs)
      {
        // On a mismatch, Logger2.fail logs the message and then throw null raises a
        // NullPointerException.
        if (desc.format != firstDesc.format)
        {
          Logger2.fail("All outputs must have the same format!");
          throw null;
        }
      }
    }
  }
  
  @Override
  public final String toString() { return "CameraStream.Config(outputs=" + this.outputs + ", imageSourceConfig=null)"; }
}
