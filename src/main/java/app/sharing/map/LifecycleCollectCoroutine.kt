/*
 * Forwards each dockedInfoModel value to block only while STARTED; collection is cancelled below
 * STARTED and restarted on return.
 */
package app.sharing.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.collectWhenStarted(
    viewModel: MapViewModel,
    block: (DockedInfoModel) -> Unit,
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.dockedInfoModel.collect { block(it) }
    }
}
