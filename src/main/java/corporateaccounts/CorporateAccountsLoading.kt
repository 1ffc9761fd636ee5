package corporateaccounts

import kotlinx.coroutines.flow.Flow
import paging.Page
import tormevan.app.data.payment.CorporateAccount

/** The corporate account screens' name for the rider's payments repository. */
typealias CorporateAccountsRepository = payments.PaymentRepository

/** Reads a page of the rider's corporate accounts. */
class AccountsLoader(
    private val repository: CorporateAccountsRepository,
    @Suppress("unused") private val accountId: Int?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (Int, Int) -> Page<CorporateAccount> {
    override suspend fun invoke(page: Int, size: Int): Page<CorporateAccount> = repository.corporateAccounts(page, size)
}

/** Each time the corporate accounts change (saved, deleted): the list loads again. */
class AccountsRefresher(repository: CorporateAccountsRepository, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    Flow<Unit> by repository.loadTrigger
