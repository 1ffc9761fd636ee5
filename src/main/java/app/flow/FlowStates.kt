package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** The latest value of [flow] as composition state, collected while the screen is started. */
@Composable
fun <T> rememberFlowState(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()
