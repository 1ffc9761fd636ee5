package tormevan.app.data.loyalty

/** A loyalty level, as the loyalty screen names it. */
typealias ActiveLevel = tormevan.rider.data.loyalty.ActiveLevel
