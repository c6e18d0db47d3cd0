package unnamed;

/** Stand-in for the content source a RequestFilter receives. */
public interface ContentSource {
}
