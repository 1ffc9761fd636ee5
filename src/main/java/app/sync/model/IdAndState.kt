package app.sync.model

import androidx.work.WorkInfo

/** Model class that represents an ID and State pair. */
public data class IdAndState(
    var id: String,
    var state: WorkInfo.State
)
