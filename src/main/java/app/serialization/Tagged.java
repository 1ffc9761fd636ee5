/*
 * Marker interface with no methods. Implementing it only tags a type.
 */
package app.serialization;

public interface Tagged {
}
