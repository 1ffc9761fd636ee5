package result

/** The web payment screen's name for the keys of results handed back. */
typealias NavigationResultKey = results.NavigationResultKey
