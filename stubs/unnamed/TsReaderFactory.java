package unnamed;

import java.util.List;

/** Stand-in for Media3's DefaultTsPayloadReaderFactory. */
public class TsReaderFactory {
    public TsReaderFactory(int flags, List closedCaptionFormats) {
    }
}
