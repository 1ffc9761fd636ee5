/*
 * Produces a kotlin Result on demand through its single provide method.
 */
package app.payment2;

import kotlin.Result;

public interface ResultProvider {
    Result provide();
}
