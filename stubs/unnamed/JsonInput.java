package unnamed;

/** Stand-in for gson's JsonReader: the reads the type adapters make. */
public abstract class JsonInput {
    public abstract TokenKind peek();

    public abstract void nextNull();

    public abstract int nextInt();

    public abstract String nextString();

    public abstract String getPath();

    public abstract void beginArray();

    public abstract boolean hasNext();

    public abstract void endArray();
}
