package unnamed;

import android.os.Trace;

public abstract class TraceSections implements AutoCloseable
{
    /**
     * Shortens a section name of 124 or more characters to its first 124 characters followed by "...".
     *
     * @param sectionName The name of the section to potentially truncate.
     * @return The original section name if its length is less than 124, otherwise a truncated version.
     */
    public static String truncateSectionName(String sectionName)
    {
        int MAX_SECTION_NAME_LENGTH = 124;
        // The result is at most 127 characters: 124 kept plus three dots. A name of exactly 124
        // characters is also shortened.
        return sectionName.length() < MAX_SECTION_NAME_LENGTH
                ? sectionName
                : sectionName.substring(0, MAX_SECTION_NAME_LENGTH) + "...";
    }

    public static void beginTraceSection(String sectionName)
    {
        // Truncation runs before encoding, so the limit applies to the raw name.
        Trace.beginSection(TraceNames.encode(truncateSectionName(sectionName)));
    }
}
