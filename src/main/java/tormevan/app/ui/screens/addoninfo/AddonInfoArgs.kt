package tormevan.app.ui.screens.addoninfo

import tormevan.rider.data.rent.Addon

/** The add-on shown, the car it is for, and whether it is chosen. */
data class AddonInfoArgs(val addon: Addon, val vehicleId: Int, val selected: Boolean)
