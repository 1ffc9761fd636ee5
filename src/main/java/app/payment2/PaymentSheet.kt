package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PaymentSheet {
    @JvmStatic
    @Composable
    fun render(modifier: Modifier?, navigate: (Any) -> Unit) {
    }
}
