/*
 * Stores a status in the given state and first calls e on the repository when the status changes
 * to anything other than BOOK.
 */
package app.map.rental

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class StatusUpdateLambda(
    private val status: String,
    private val repository: Ll.i1_2,
    private val statusState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (status != statusState.value) {
            if (status != "BOOK") {
                repository.e()
            }
        }
        
        // This write happens whether or not the status changed.
        statusState.value = status
    }
}
