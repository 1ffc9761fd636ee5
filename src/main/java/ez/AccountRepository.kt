package ez

/** The app's request runner under the name the profile screen uses. */
typealias AccountRepository = account.AccountRepository
