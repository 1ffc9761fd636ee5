package update

import domain.UpdateConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Whether this build must be updated before use, and where to get the update. */
data class UpdateStatus(private val required: Boolean, private val url: String) {
    fun isRequired(): Boolean = required

    fun updateUrl(): String = url
}

/** The app version code this build runs as. */
var installedVersionCode: Long = 1

/** The update status of this build under [config]: required when it is older than the minimum. */
fun observeUpdateStatus(config: UpdateConfig): Flow<UpdateStatus> =
    flowOf(UpdateStatus(installedVersionCode < config.minVersionCode, config.updateUrl))
