/*
 * Declares an empty marker interface with no methods for implementers to provide.
 */
package app.map.rental;

public interface RideScreenAction {
}
