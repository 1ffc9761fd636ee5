// The rental repository under the name the tormevan rental screens give it (their container slot
// passes the rental repository in its place).
package rental

typealias RentalManager = app.rent.flow.RentalRepository
