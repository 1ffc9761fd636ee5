package toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The top bar under the parameter names of the damage report screen. */
@Composable
fun TopBar(title: String, onBackClick: () -> Unit, modifier: Modifier = Modifier) = Box(modifier) { TopBar(title = title, onBack = onBackClick) }
