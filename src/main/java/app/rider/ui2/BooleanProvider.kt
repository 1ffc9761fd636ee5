package app.rider.ui2

/** A permission as a screen asks for it: whether it [isEnabled], and [requestAction] to ask the rider. */
interface BooleanProvider {
    val isEnabled: Boolean

    fun requestAction()
}
