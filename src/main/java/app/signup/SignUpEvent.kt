package app.signup

/** What the sign-up screen hands on to the navigation: an alternative registration to finish, or the rider signed in. */
sealed interface SignUpEvent
