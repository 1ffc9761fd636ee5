/*
 * Holds one ComposableLambda built at class load around PhotoScreenInvoker.INSTANCE with a fixed
 * key, so every user shares the same instance.
 */
package app.damage;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PhotoScreenStyles {

    public static final ComposableLambda STYLE = ComposableLambdaKt.composableLambdaInstance(149205029, false, PhotoScreenInvoker.INSTANCE);
}
