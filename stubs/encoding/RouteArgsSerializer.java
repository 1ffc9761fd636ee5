// Invented name of an encoder interface (no library served here holds it): a value encoder under the method name its implementors use; nothing calls it.
package encoding;

public interface RouteArgsSerializer {
    default void serialize(Object value, Object context) {
    }

    default void write(Object value, Object context) {
    }
}
