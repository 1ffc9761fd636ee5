package tormevan.app.ui.screens.idverificationinprogress

import androidx.lifecycle.ViewModel
import navigation.NavigationController
import repositories.ProfileRepository
import services.ApiClient

/**
 * Holds the ApiClient, navigator and profile repository and declares no members.
 */
public class IdVerificationInProgressViewModel(
    private val verificationRepository: ApiClient,
    private val navigator: NavigationController,
    private val profileRepository: ProfileRepository,
) : ViewModel()
