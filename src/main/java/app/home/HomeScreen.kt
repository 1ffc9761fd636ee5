package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sharing.map.SharingViewModel

object HomeScreen {
    @JvmStatic
    @Composable
    fun render(viewModel: SharingViewModel, modifier: Modifier?, navigate: (Any) -> Unit) {
    }
}
