package tormevan.core.ui.screens.locationrationale

/** The rider's answer to the location rationale dialog. */
enum class LocationRationaleResults { Allow, Deny }
