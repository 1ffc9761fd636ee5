package tormevan.app.data.payment

/** A corporate account's form field: its key, the value it holds, and what it must be. */
data class CorporateAccountField(
    val key: String,
    val label: String? = null,
    val value: String? = null,
    val required: Boolean = false,
    val minLength: Int? = null,
)

/** The payment method a corporate account is paid with (blank id: none chosen). */
data class CorporatePaymentMethod(val id: String, val name: String)

/** A corporate account's form (a new one's fields are empty) and its payment method. */
data class CorporateAccountResponse(
    val id: Int? = null,
    val inputFields: List<CorporateAccountField> = emptyList(),
    val paymentMethod: CorporatePaymentMethod? = null,
)

data class CorporateAccount(val id: Int, val name: String, val email: String? = null, val vatNumber: String? = null,
    val paymentMethodId: String? = null)

/** A page of the rider's corporate accounts. */
data class CorporateAccountsResponse(val accounts: List<CorporateAccount> = emptyList(), val page: Int = 0,
    override val hasMore: Boolean = false) : paging.Page<CorporateAccount> {
    override val items: List<CorporateAccount> get() = accounts
}

/** A corporate account to save: its field values by key and its payment method. */
data class SaveCorporateAccountBody(val fields: Map<String, String>, val paymentMethodId: String?)
