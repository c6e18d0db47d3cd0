/*
 * Identity ValueProcessor: process returns the same Payload instance it was given.
 */
package unnamed;

public final class PassThroughProcessor implements ValueProcessor {
    @Override
    public final Payload process(Payload union) {
        return union;
    }
}
