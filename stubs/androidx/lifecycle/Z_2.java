// Obfuscated R8 subclass of MutableLiveData (no library holds it): a plain live value.
package androidx.lifecycle;

public class Z_2 extends MutableLiveData {
}
