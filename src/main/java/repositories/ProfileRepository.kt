package repositories

/** The rider's profile under the name the ID verification screen uses. */
typealias ProfileRepository = profile.ProfileRepository
