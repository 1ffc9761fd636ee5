package app.sync.model

/** Model class that represents an ID and State pair. */
public data class IdAndState(
    var id: String,
    var state: WorkInfo.State
)
