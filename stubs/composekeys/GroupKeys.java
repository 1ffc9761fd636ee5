// Stand-in: invented holder of the Compose node's composite-key-hash update; hands on to the composer.
package composekeys;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class GroupKeys {
    private GroupKeys() {}

    /** Remembers rememberedHash and applies setter with hash to the current node. */
    public static void updateKeyHash(int rememberedHash, Composer composer, int hash, Function2 setter) {
        composer.updateRememberedValue(rememberedHash);
        composer.apply(hash, setter);
    }
}
