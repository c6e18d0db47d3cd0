/*
 * Lite protobuf message with a label and a mode, whose shared default instance is created and
 * registered with LiteMessage when the class loads; dynamicMethod answers numbered requests for
 * schema info, new instances, a builder and the default instance.
 */
package unnamed;

public final class SettingsProtoMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final SettingsProtoMessage DEFAULT_INSTANCE;
    private int flagA_;
    private String label_ = "";
    private int mode_;

    static {
        SettingsProtoMessage settingsProtoMessage = new SettingsProtoMessage();
        DEFAULT_INSTANCE = settingsProtoMessage;
        LiteMessage.registerDefaultInstance(SettingsProtoMessage.class, settingsProtoMessage);
    }

    public static SettingsProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage argument) {
        // Codes are shifted by one: 1 returns the byte 1, 3 the schema info, 4 a new message, 5 a
        // builder, 6 the default instance, and 2 or any unknown code null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.MODE, ""});
            case 3:
                return new SettingsProtoMessage();
            case 4:
                return new MessageBuilder(11, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getLabel() {
        return this.label_;
    }

    public final int getMode() {
        // Stored values 0 to 4 map to 1 to 5, e.g. 2 becomes 3; anything else also maps to 1.
        switch (this.mode_) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 1;
        }
    }
}
