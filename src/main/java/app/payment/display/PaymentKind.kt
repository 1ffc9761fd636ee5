package app.payment.display

import app.payment.model.LinkedBankAccount
import app.payment.model.LinkedMethod
import app.payment.model.SepaDebitInfo

/** How a saved payment method is shown on its edit screen. */
sealed interface PaymentKind

/** A card, marked when it is the default. */
object PaymentKindWithTick : PaymentKind

/** A method with a billing address, linked to a bank account or a card. */
data class PaymentKindWithAddress(val linkedMethod: LinkedMethod) : PaymentKind

/** A bank account debited directly. */
data class PaymentKindPlain(val bankAccount: LinkedBankAccount) : PaymentKind

/** A SEPA direct debit. */
data class PaymentKindOther(val sepaDebit: SepaDebitInfo) : PaymentKind

/** A method with nothing to show. */
object PaymentKindNone : PaymentKind
