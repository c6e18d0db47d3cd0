/*
 * Converts java.util.Currency to and from a JSON string holding its currency code.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyAdapter extends JsonTypeAdapter
{
    @Override
    public final Object read(JsonReader in)
    {
        String code = in.nextString();

        try
        {
            return Currency.getInstance(code);
        }
        catch (IllegalArgumentException e)
        {
            // An unknown code becomes a JsonParseException that names the code and the reader
            // path, with the original exception as its cause.
            throw new JsonParseException("Failed parsing '" + code + "' as Currency; at path " + in.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException
    {
        // Any value that is not a Currency throws ClassCastException here.
        out.value(((Currency) value).getCurrencyCode());
    }
}
