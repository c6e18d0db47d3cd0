package unnamed;

import java.util.Iterator;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's lineSequence: the text's lines, split at \n, \r\n or \r. */
public final class TextLineSequence implements Iterable<String> {
    public final String text;
    public final int kind;

    public TextLineSequence(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Iterator<String> iterator() {
        return StringsKt.lines(text).iterator();
    }
}
