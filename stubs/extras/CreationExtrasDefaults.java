// Invented holder name of lifecycle's empty CreationExtras: Empty IS androidx.lifecycle.viewmodel.CreationExtras.Empty.
package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasDefaults {
    private CreationExtrasDefaults() {}

    public static final CreationExtras Empty = CreationExtras.Empty.INSTANCE;
}
