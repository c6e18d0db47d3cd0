/*
 * Holder for a namespace, a name, ids and headers. path() joins the first two with a slash, so
 * "cam" and "front" give "cam/front".
 */
package unnamed;

public final class PathEntry
{
    public final String namespace;
    public final String name;
    public final long[] ids;
    public final MessageHeader[] headers;
    
    public PathEntry(String namespace, String name, long[] ids, MessageHeader[] headers)
    {
        this.namespace = namespace;
        this.name = name;
        this.ids = ids;
        this.headers = headers;
    }
    
    public final String path()
    {
        return this.namespace + "/" + this.name;
    }
}
