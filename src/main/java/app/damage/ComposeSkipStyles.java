/*
 * Exposes one shared ComposableLambda, built once at class load from ComposeSkipInvoker.INSTANCE
 * with a fixed key.
 */
package app.damage;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSkipStyles {

    public static final ComposableLambda STYLE = ComposableLambdaKt.composableLambdaInstance(6128510, false, ComposeSkipInvoker.INSTANCE);
}
