package outcome

/** The rider's answer to a consent question: accepted, rejected, or ([INSTANCE]) not given yet. */
open class Outcome {
    companion object {
        /** No answer given yet. */
        @JvmField
        val INSTANCE = Outcome()
    }
}

object Accepted : Outcome()

object Rejected : Outcome()
