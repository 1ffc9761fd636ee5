// Obfuscated holder of lifecycle's empty CreationExtras: b IS androidx.lifecycle.viewmodel.CreationExtras.Empty.
package Z2;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class a_2 {
    private a_2() {}

    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;
}
