// Obfuscated flow helper (no library holds it under this name): hands a flow on with repeats of one value dropped (kotlinx's distinctUntilChanged).
@file:JvmName("FlowsKt")
package ba

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

fun <T> wrapFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
