package holder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The support area the rider chose (supportSelectAreaRoute); null until one is chosen. */
class ArgsHolder {
    private val selected = MutableStateFlow<String?>(null)
    val state: StateFlow<String?> = selected.asStateFlow()

    fun select(area: String) {
        selected.value = area
    }
}
