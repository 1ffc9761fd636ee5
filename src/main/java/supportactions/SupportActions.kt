package supportactions

/** What the rider asks for on the support screen; app.flow.ActionHandler (kind 2) carries it out. */
sealed class SupportAction

/** Opens the support screen. */
object OpenSupport : SupportAction()

/** Opens [url] in the in-app web view under [title]. */
data class OpenWebView(val url: String, val title: String?) : SupportAction()

/** Opens the tutorial of a flow (SHARING, RENTAL, TAXI). */
data class OpenTutorial(val tutorialId: String) : SupportAction()

/** Opens the in-app chat. */
object OpenChat : SupportAction()

/** Opens the choice of the support area. */
object SelectArea : SupportAction()
