// Invented holder name of lifecycle's empty CreationExtras: each field IS androidx.lifecycle.viewmodel.CreationExtras.Empty.
package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasDefaults {
    private CreationExtrasDefaults() {}

    public static final CreationExtras EMPTY = CreationExtras.Empty.INSTANCE;
    public static final CreationExtras Empty = EMPTY;
    public static final CreationExtras empty = EMPTY;
}
