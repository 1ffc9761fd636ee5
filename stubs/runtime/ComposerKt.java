// Stand-in: invented holder of Compose runtime top-level functions; each hands on to the real function.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposerKt {
    private ComposerKt() {}

    /** RecomposeScopeImplKt.updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The same as updateChangedFlags. */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** LaunchedEffect(key, block). */
    public static void launchedEffect(Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void launchedEffectWithKeys(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void launchedEffectWithKeys(Object key1, Object key2, Object key3, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(key, effect). */
    public static void effect(Composer composer, Object effect, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) effect, composer, 0);
    }

    /** mutableStateOf with the structural equality policy. */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The same as mutableStateOf. */
    public static <T> MutableState<T> createState(T value) {
        return mutableStateOf(value);
    }

    /** The scope that rememberCoroutineScope remembers: bound to the composition. */
    public static CoroutineScope createCompositionCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** The same as createCompositionCoroutineScope. */
    public static CoroutineScope createCoroutineScope(Composer composer) {
        return createCompositionCoroutineScope(composer);
    }

    /** CompositionLocalProvider(value, content). */
    public static void provideLocal(ProvidedValue value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed);
    }

    /** Updater.set: applies setter with value when inserting or when value changed. */
    public static void updateNode(Composer composer, Object setter, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2) setter);
        }
    }
}
