package unnamed;

/** Stand-in for the processor interface that PassThroughProcessor implements. */
public interface ValueProcessor {
    Payload process(Payload payload);
}
