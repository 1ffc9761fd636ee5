/*
 * Links a work spec ID and generation to an integer system ID.
 */
package app.sync.model

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)
