/*
 * Holds one shared composition-local key seeded with the default loader's factory.
 */
package app.defaults;

import compose.CompositionLocalKey;

public abstract class DefaultsHolder {

    public static final CompositionLocalKey local = new CompositionLocalKey(DefaultLoader.defaultFactory);
}
