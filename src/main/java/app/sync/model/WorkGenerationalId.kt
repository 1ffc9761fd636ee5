package app.sync.model

/** Model class to hold a work ID with a generation. */
public data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int
)
