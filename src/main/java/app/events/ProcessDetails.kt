/*
 * Holds a process's name, pid, importance and default-process flag.
 */
package app.events

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
)
