// Invented name of kotlinx.coroutines.flow's asStateFlow: hands on to the real one.
package flowops

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun <T> MutableStateFlow<T>.readOnly(): StateFlow<T> = asStateFlow()
