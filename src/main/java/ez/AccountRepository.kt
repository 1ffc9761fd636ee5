package ez

/** The payment method screen's name for the app's request runner (see account.AccountRepository). */
typealias AccountRepository = account.AccountRepository
