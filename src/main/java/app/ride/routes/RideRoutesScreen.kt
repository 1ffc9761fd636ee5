package app.ride.routes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object RideRoutesScreen {
    @JvmStatic
    @Composable
    fun render(navigate: (Any) -> Unit, modifier: Modifier?) {
    }
}
