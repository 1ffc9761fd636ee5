package picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/** A picker's scroll position, animated. */
typealias PickerScrollState = Animatable<Float, AnimationVector1D>

/** Scrolls [state] to [target]. */
@Suppress("UNUSED_PARAMETER")
fun ScrollToTask(state: PickerScrollState, target: Float, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    state.animateTo(target)
}

/** A wheel picker: its list, the selected index and the selected row's offset. */
class WheelPickerState(val listState: LazyListState) {
    val selectedIndex = mutableStateOf<Any?>(null)
    val offsetState = mutableIntStateOf(0)
}
