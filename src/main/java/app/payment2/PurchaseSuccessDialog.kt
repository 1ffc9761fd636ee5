package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PurchaseSuccessDialog {
    @JvmStatic
    @Composable
    fun render(modifier: Modifier?) {
    }
}
