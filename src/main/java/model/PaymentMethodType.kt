package model

import com.stripe.android.model.CardBrand

/** The kinds of saved payment method that the payment rows label and draw (app.payment2.getMethodLabel). */
enum class PaymentMethodKind { Card, PayPal, Wallet, LinkedAccount }

/** A saved payment method: its kind and the details of that kind. */
class PaymentMethodType(
    val type: PaymentMethodKind,
    val card: SavedCard? = null,
    val payPal: PayPalAccount? = null,
    val wallet: WalletAccount? = null,
    val linkedAccount: LinkedAccount? = null,
)

/** A card's last digits, its brand's name as the server spells it, and its stored brand. */
class SavedCard(val lastDigits: String?, val brandName: String?, val brand: CardBrand)

class PayPalAccount(val email: String?)

/** A phone wallet (its [type] picks the icon). */
class WalletAccount(val name: String?, val type: String?)

/** What a linked account pays from: a card or a bank account. */
sealed interface LinkedAccount {
    val lastDigits: String?
}

class LinkedCardAccount(val name: String?, override val lastDigits: String?, val brand: CardBrand) : LinkedAccount

class LinkedBankAccount(val name: String?, override val lastDigits: String?) : LinkedAccount
