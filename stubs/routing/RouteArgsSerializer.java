// Invented name of an encoder interface (no library served here holds it): a value encoder under the method name its implementors use; nothing calls it.
package routing;

public interface RouteArgsSerializer {
    void accept(Object value, Object context);
}
