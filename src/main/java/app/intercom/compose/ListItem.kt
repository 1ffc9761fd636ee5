package app.intercom.compose

/** One line of a selector's list. */
class ListItem(@JvmField val text: String)

/** The clicks of the subscriptions screen's area row and buy button pass through it. */
class ServiceMenuState {
    fun run(action: () -> Unit) = action()
}
