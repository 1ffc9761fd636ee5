package repository

/** The insufficient-funds screen's name for the rider's balance. */
typealias FundsRepository = balance.BalanceRepository
