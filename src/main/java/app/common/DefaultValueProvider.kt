package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The first value of a saved state: 22, the rental package chosen (none: 0). */
class DefaultValueProvider(private val kind: Int) : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
