/*
 * Declares a single method that hands out a RootComponent to callers.
 */
package app.inject;

import bindings.RootComponent;

public interface ComponentProvider {
    RootComponent getRootComponent();
}
