package labels

import com.stripe.android.model.CardBrand
import model.LinkedAccount
import text.UiText
import ui.textOf

/** A saved linked card: its name, else its brand and last digits. */
fun linkedCardText(name: String?, lastDigits: String?, brand: CardBrand): UiText =
    textOf(name ?: "${brand.displayName} \u2022\u2022\u2022\u2022$lastDigits")

/** A linked account not saved yet: its last digits. */
fun accountText(account: LinkedAccount): UiText = textOf("\u2022\u2022\u2022\u2022" + account.lastDigits)
