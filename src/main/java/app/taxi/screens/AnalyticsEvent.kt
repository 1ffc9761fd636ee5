package app.taxi.screens

/** What is told of an action that failed; [kind] 22: a payment page that could not be opened outside the app, recorded as an error. */
class AnalyticsEvent(private val kind: Int, @Suppress("unused") private val source: Any?) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        check(kind == 22) { "unknown event $kind" }
        T9.b_2.a().c(error)
    }
}
