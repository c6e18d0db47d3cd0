/*
 * Declares factories for one primary source and two secondary sources.
 */
package unnamed;

public interface EventSourceFactory extends SourceComponent {
    PrimarySource createFirst();

    SecondarySource createSecond();

    SecondarySource createThird();
}
