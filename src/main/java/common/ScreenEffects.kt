package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import strings.StringResolver

/** Runs [onResult] each time a screen above leaves a result in [result]. */
@Composable
fun OnScreenResult(result: StateFlow<Any?>, onResult: () -> Unit) {
    val value by result.collectAsState()
    LaunchedEffect(value) { if (value != null) onResult() }
}

/** Runs [onEmission] for each value [flow] emits while the screen shows. */
@Composable
fun <T> OnFlowEmission(flow: Flow<T>, onEmission: (T) -> Unit) {
    LaunchedEffect(flow) { flow.collect { onEmission(it) } }
}

@Composable
fun StatusBarColor(color: Color, darkIcons: Boolean, navigationBar: Boolean, navigationColor: Color?) =
    app.ui.common.StatusBarColor(color, darkIcons, navigationBar, navigationColor)

@Composable
fun rememberTranslation(translations: StringResolver, key: String): String = localization.rememberTranslation(translations, key)
