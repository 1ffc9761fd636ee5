package overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.localization.Translations
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * A question over the screen, from [args]: its icon, title and message, a confirm button (buttonText) and, when
 * args name one, a dismiss button (negativeButtonText). Each text is a key that [translations] resolves (a
 * localization key wins over the plain one). [onResult] gets true for confirm, false for dismiss, and false when
 * a dismissible dialog is closed outside its buttons.
 */
@Composable
fun ConfirmationDialog(args: DialogArgs, translations: Translations, onResult: (Boolean) -> Unit) {
    fun text(key: String?, plain: String?): String? = (key ?: plain)?.let { translations.text(it) }
    val dismissText = text(args.negativeButtonLocalizationKey, args.negativeButtonText)
    AlertDialog(
        onDismissRequest = { onResult(false) },
        properties = DialogProperties(dismissOnBackPress = args.dismissible, dismissOnClickOutside = args.dismissible),
        icon = when (val icon = args.icon) {
            is DialogIcon.EmojiDialogIcon -> ({ Text(icon.text, fontSize = icon.fontSize.sp) })
            is DialogIcon.ResDialogIcon -> ({ Image(painterResource(icon.resId), null, Modifier.size(icon.width.dp, icon.height.dp)) })
            else -> null
        },
        title = text(args.titleLocalizationKey, args.title)?.let { title -> { Text(title) } },
        text = text(args.messageLocalizationKey, args.message)?.let { message -> { Text(message) } },
        confirmButton = {
            TextButton({ onResult(true) }) { Text(text(args.buttonLocalizationKey, args.buttonText) ?: translations.text("ok")) }
        },
        dismissButton = dismissText?.let { label -> { TextButton({ onResult(false) }) { Text(label) } } },
    )
}
