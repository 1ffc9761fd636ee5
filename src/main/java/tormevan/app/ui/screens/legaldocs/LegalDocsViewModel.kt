package tormevan.app.ui.screens.legaldocs

import androidx.lifecycle.ViewModel

import api.ApiClient
import api.SessionStore

import navigation.NavigationController

import settings.ZoneRepository

/**
 * Holds only injected dependencies and exposes no state of its own.
 */
class LegalDocsViewModel(
    private val documentRepository: ZoneRepository,
    private val sessionStore: ApiClient,
    private val navigator: NavigationController,
    private val analyticsTracker: SessionStore
) : ViewModel()
