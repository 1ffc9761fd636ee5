package reporting

/** What decides whether a payment feature may run: the rider's session and the feature's setting. */
class AnalyticsReporter(@JvmField val session: Session, @JvmField val enabled: Boolean) {
    /** The rider's session as the check reads it. */
    fun interface Session {
        fun isActive(): Boolean
    }
}
