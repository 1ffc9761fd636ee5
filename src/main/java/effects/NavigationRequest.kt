package effects

/** Where back to pop before a route opens. */
enum class PopTarget { START }

/** How a route opens (app.flow.ActionHandler kind 7): single-top, and what to pop first. */
class NavigationRequest(val singleTop: Boolean, val popTarget: PopTarget?)
