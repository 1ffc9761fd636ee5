package qm

/** The rider's fleets repository (fleet.FleetJoinRepository) under the name the bookings and language screens give it. */
typealias FleetJoinRepository = fleet.FleetJoinRepository
