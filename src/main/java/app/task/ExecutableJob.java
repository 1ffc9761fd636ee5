/*
 * Abstract base for jobs that adds nothing to Executable beyond its type.
 */
package app.task;

public abstract class ExecutableJob implements Executable {}
