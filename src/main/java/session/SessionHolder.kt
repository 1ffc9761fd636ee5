package session

import launcher.CoroutineLauncher
import registration.RegistrationService
import repository.UserRepository

/** What the Google sign-in needs: the request runner, the account and the session's start. */
class SessionHolder(
    @JvmField val launcher: CoroutineLauncher,
    @JvmField val userRepository: UserRepository,
    @JvmField val registrationService: RegistrationService,
)
