package app.rental

/** The rider's rentals (app.rent.flow.RentalRepository) under the name the rental home gives them. */
typealias RentalRepository = app.rent.flow.RentalRepository
