package unnamed;

/** Stand-in for Media3's DefaultSubtitleParserFactory. */
public class ParserFactory {
}
