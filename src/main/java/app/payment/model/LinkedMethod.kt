package app.payment.model

/** What a saved payment method with a billing address is linked to: a bank account or a card. */
sealed interface LinkedMethod

data class LinkedBankAccount(val bankName: String?, val last4: String?) : LinkedMethod

data class LinkedCard(val brand: String?, val last4: String?) : LinkedMethod

/** A SEPA direct debit mandate's account. */
data class SepaDebitInfo(val last4: String?)
