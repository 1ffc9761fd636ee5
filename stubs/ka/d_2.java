// Invented name of an encoder interface (no library served here holds it): a value encoder under the method name its implementors use; nothing calls it.
package ka;

public interface d_2 {
    void a(Object value, Object context);
}
