package app.reflect;

import callback.ActionCallback;

/**
 * Reads a value without taking a receiver, unlike PropertyAccessor's get.
 */
public interface PropertyGetter extends DispatchQueue, ActionCallback {
    Object get();
}
