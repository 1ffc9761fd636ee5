/*
 * Serializable class with no state, sharing one instance through INSTANCE.
 */
package app.sharing.map;

import java.io.Serializable;

public final class SingletonHolder implements Serializable {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
