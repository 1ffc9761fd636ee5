package tormevan.app.ui.screens.home.taxi

/** The taxi request sheet's state: the class chosen and whether the request is on its way. */
data class RequestTaxiRideViewState(val selectedClassId: Int? = null, val isRequesting: Boolean = false)
