package app.payment2;

import results.Result;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface ResultProvider {
    Result provide();
}
