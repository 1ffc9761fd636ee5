/*
 * Abstract base for tasks that adds nothing to Executable beyond its type.
 */
package app.task;

public abstract class ExecutableTask implements Executable {}
