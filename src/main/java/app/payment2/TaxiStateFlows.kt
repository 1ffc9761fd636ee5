package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The latest value of [flow] as composition state. */
@Composable
fun <T> rememberStateFlow(flow: StateFlow<T>): State<T> = flow.collectAsState()
