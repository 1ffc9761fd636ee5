package tormevan.app.ui.screens.corporateaccounts

/** The corporate accounts list's arguments: the account chosen last (shown as chosen), if any. */
data class CorporateAccountsArgs(val accountId: Int? = null, val paymentId: String? = null)
