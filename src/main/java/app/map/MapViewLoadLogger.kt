package app.map

import app.observer.ObserverCallback
import tormevan.rider.data.user.User
import ui.C_2

/** Logs whether the map view was loaded by a verified or an unverified user. */
internal suspend fun mapViewLoadLogger(viewModel: HomeViewModel) {
    var user: User
    // A value that is not a User, including null, makes the cast throw before any event is logged.
    ObserverCallback(viewModel.userRepository.userFlow, 9).also { user = C_2.t(it) as User }
    if (user.isVerified) {
        viewModel.analytics.logEvent("MAP_VIEW_LOADED_AS_VERIFIED_USER")
    } else {
        viewModel.analytics.logEvent("MAP_VIEW_LOADED_AS_UNVERIFIED_USER")
    }
}
