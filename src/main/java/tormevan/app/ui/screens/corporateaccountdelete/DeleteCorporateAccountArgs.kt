package tormevan.app.ui.screens.corporateaccountdelete

/** The delete dialog's arguments: the account and its name to show. */
data class DeleteCorporateAccountArgs(val accountId: Int, val name: String? = null)
