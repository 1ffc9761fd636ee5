// Invented name of an encoder's output context (no library served here holds it): only its type is used.
package serializers;

public interface RouteArgsWriter {
}
