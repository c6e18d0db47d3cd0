package unnamed;

/** Stand-in for file_picker's delegate holding the pending channel result. */
public class ChannelResultHolder {
    public ChannelResult result;
}
