// Invented name of an encoder interface (no library served here holds it): a value encoder under the method name its implementors use; nothing calls it.
package serializers;

public interface RouteArgsSerializer {
    void write(Object value, Object context);
}
