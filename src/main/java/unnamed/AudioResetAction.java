package unnamed;

/** How a route this app set through AudioManager is undone. */
public enum AudioResetAction {
    CLEAR_COMMUNICATION_DEVICE, SPEAKERPHONE_OFF
}
