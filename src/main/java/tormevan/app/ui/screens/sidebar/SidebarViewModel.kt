/*
 * Declares a view model with an empty body. Of its six constructor dependencies, only settings is
 * public; the other five are private, so nothing outside the class reaches them.
 */
package tormevan.app.ui.screens.sidebar

import androidx.lifecycle.ViewModel

import history.RideHistoryRepository

import navigation.NavigationController

import api.ApiClient
import api.SessionStore

import zones.ZoneRepository

import repository.StatusRepository

class SidebarViewModel(
    val settings: ZoneRepository,
    private val session: ApiClient,
    private val profile: SessionStore,
    private val rideHistory: RideHistoryRepository,
    private val tripStore: NavigationController,
    private val notifications: StatusRepository
) : ViewModel()
