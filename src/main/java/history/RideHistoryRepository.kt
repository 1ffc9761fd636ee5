package history

/** The ride history under the name the side menu uses. */
typealias RideHistoryRepository = HistoryRepository
