/*
 * Marker subinterface of ListenerBase that declares no members of its own.
 */
package unnamed;

public interface ScopedListener extends ListenerBase {
}
