package ez

/** The app's request runner under the names the profile and payment method screens use. */
typealias AccountRepository = account.AccountRepository
