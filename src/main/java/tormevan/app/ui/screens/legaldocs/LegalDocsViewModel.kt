package tormevan.app.ui.screens.legaldocs

import androidx.lifecycle.ViewModel

import api.ApiClient
import api.SessionStore

import navigation.NavigationController

import settings.ZoneRepository

/**
 * The legal documents' screen: the links come from the app-wide settings.
 */
class LegalDocsViewModel(
    private val documentRepository: ZoneRepository,
    private val sessionStore: ApiClient,
    private val navigator: NavigationController,
    private val analyticsTracker: SessionStore
) : ViewModel() {
    /** The app-wide settings, which hold the documents' links. */
    val settings get() = analyticsTracker.settingsFlow()
}
