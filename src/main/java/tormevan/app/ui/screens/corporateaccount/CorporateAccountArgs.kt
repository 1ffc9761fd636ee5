package tormevan.app.ui.screens.corporateaccount

/** The corporate account screen's arguments: the account to edit, or null for a new one. */
data class CorporateAccountArgs(val accountId: Int? = null)
