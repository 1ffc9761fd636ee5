package app.ui.paint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** A vehicle's picture from the server's [url] (none shown without one). */
@Composable
fun VehicleImage(url: String?, modifier: Modifier, alignment: Alignment) {
    if (url != null) AsyncImage(model = url, contentDescription = null, modifier = modifier, alignment = alignment)
}
