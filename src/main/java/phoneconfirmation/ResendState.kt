package phoneconfirmation

/**
 * The phone confirmation screen's state: the code being checked, a new code being asked for, and
 * whether the continue button may be pressed.
 */
data class ResendState(
    val loading: Boolean,
    val resendLoading: Boolean,
    val continueEnabled: Boolean,
)
