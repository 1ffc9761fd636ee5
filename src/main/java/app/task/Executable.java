/*
 * Declares a single execute operation that returns an untyped Object result.
 */
package app.task;

public interface Executable {
    Object execute();
}
