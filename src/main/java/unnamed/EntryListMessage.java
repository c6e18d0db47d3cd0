/*
 * Holds the field values of one message type. Sub-message getters return that type's default
 * instance when a field is null. The hasFlag methods each read one bit of presenceBits, and
 * getSyntax and getTypeCode map a stored number through a code table. A shared default instance is
 * registered with BaseMessage when the class loads. dynamicMethod is the one entry point the base
 * code uses to get memoized state, schema info, a new instance, a builder or that default.
 */
package unnamed;

public final class EntryListMessage extends BaseMessage implements MessageContract {
    private SettingsProtoMessage settings;
    /**
     * Bit set read by the hasFlag methods. Each method's name is its mask in hexadecimal:
     * hasFlag1000 tests 4096 (0x1000) and hasFlag20 tests 32 (0x20).
     */
    private int presenceBits;
    private OptionsMessage options;
    private int syntax;
    private TraceMessage trace;
    private ExtraMessage extra;
    private DetailMessage detail;
    private MetadataMessage metadata;
    private double score;
    private LimitsMessage limits;
    private SummaryMessage summary;
    private ConfigMessage config;
    private PolicyMessage policy;
    private RulesMessage rules;
    /**
     * Starts at 2, a value dynamicMethod never writes. That method only stores 0 or 1, and returns
     * the current byte on request.
     */
    private byte memoizedInitialized = 2;
    private ByteBlock level = ByteBlock.EMPTY;
    private String label = "";
    private int typeCode;
    /**
     * Static initializers run in textual order, so this instance is fully built before the static
     * block below registers it.
     */
    private static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();
    private MessageList items = ArrayMessageList.EMPTY;
    private IntValueList codes = IntValueArrayList.EMPTY;
    private String text = "";
    private MessageList extraItems = ArrayMessageList.EMPTY;
    private boolean enabled = true;
    private ByteBlock data = ByteBlock.EMPTY;

    static {
        BaseMessage.registerDefault(EntryListMessage.class, DEFAULT_INSTANCE);
    }

    public static void setItem(EntryListMessage proto, int index, EntryMessage item) {
        MessageList list = proto.items;
        // Copy the list before writing when it is not mutable.
        if (!((BaseMessageList) list).mutable) {
            int size = list.size();
            // New capacity is 10 for an empty list and twice the size otherwise, so a list of 4
            // items is copied with room for 8.
            proto.items = list.copyWithCapacity(size == 0 ? 10 : size + size);
        }
        // Writes through the field rather than the local list, so the write lands in the copy when
        // one was just made.
        proto.items.set(index, item);
    }

    public final PolicyMessage getPolicy() {
        PolicyMessage policyMessage = this.policy;
        // A null field means the sub-message was never set, so the shared default is returned and
        // callers need no null check. The other sub-message getters follow the same rule.
        return policyMessage == null ? PolicyMessage.getDefaultInstance() : policyMessage;
    }

    public final RulesMessage getRules() {
        RulesMessage rulesMessage = this.rules;
        return rulesMessage == null ? RulesMessage.getDefaultInstance() : rulesMessage;
    }

    public final ByteBlock getLevel() {
        return this.level;
    }

    public final String getLabel() {
        return this.label;
    }

    public final MessageList getItems() {
        return this.items;
    }

    public final boolean hasFlag1000() {
        return (this.presenceBits & 4096) != 0;
    }

    public final boolean hasFlag20() {
        return (this.presenceBits & 32) != 0;
    }

    public final boolean hasFlag2000() {
        return (this.presenceBits & 8192) != 0;
    }

    public final boolean hasFlag40() {
        return (this.presenceBits & 64) != 0;
    }

    public final boolean hasFlag800() {
        return (this.presenceBits & 2048) != 0;
    }

    public final boolean hasFlag80() {
        return (this.presenceBits & 128) != 0;
    }

    public final boolean hasFlag100() {
        return (this.presenceBits & 256) != 0;
    }

    public final boolean hasFlag400() {
        return (this.presenceBits & 1024) != 0;
    }

    public final boolean hasFlag200() {
        return (this.presenceBits & 512) != 0;
    }

    public final int getSyntax() {
        // When SyntaxCodes.fromNumber yields 0, the getter reports 1, so callers never receive 0.
        // getTypeCode applies the same rule through TypeCodes.
        int value = SyntaxCodes.fromNumber(this.syntax);
        if (value == 0) {
            return 1;
        }
        return value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BaseMessage argument) {
        // Request numbers start at 1. So 1 reads the memoized byte, 3 builds schema info, 4 a new
        // empty message, 5 a builder over the default and 6 the default itself. A request of 2, or
        // any unlisted number, falls to the default branch.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedInitialized);
            default:
                // A null argument records 0 and a non-null one records 1; both paths return null.
                if (argument == null) {
                    this.memoizedInitialized = (byte) 0;
                    return null;
                } else {
                    this.memoizedInitialized = (byte) 1;
                    return null;
                }
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.SYNTAX_VERIFIER, "", "", "", FieldVerifiers.TYPE_VERIFIER, "", "", "", "", "", "", "", EntryMessage.class, "", "", EntryMessage.class, "", "", "", "", "", "", "", "", ""});
            case 3:
                return new EntryListMessage();
            case 4:
                return new EntryListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getTypeCode() {
        int value = TypeCodes.fromNumber(this.typeCode);
        if (value == 0) {
            return 1;
        }
        return value;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final OptionsMessage getOptions() {
        OptionsMessage optionsMessage = this.options;
        return optionsMessage == null ? OptionsMessage.getDefaultInstance() : optionsMessage;
    }

    public final DetailMessage getDetail() {
        DetailMessage detailMessage = this.detail;
        return detailMessage == null ? DetailMessage.getDefaultInstance() : detailMessage;
    }

    public final MetadataMessage getMetadata() {
        MetadataMessage metadataMessage = this.metadata;
        return metadataMessage == null ? MetadataMessage.getDefaultInstance() : metadataMessage;
    }

    public final LimitsMessage getLimits() {
        LimitsMessage limitsMessage = this.limits;
        return limitsMessage == null ? LimitsMessage.getDefaultInstance() : limitsMessage;
    }

    public final TraceMessage getTrace() {
        TraceMessage traceMessage = this.trace;
        return traceMessage == null ? TraceMessage.getDefaultInstance() : traceMessage;
    }

    public final ExtraMessage getExtra() {
        ExtraMessage extraMessage = this.extra;
        return extraMessage == null ? ExtraMessage.getDefaultInstance() : extraMessage;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }
}
