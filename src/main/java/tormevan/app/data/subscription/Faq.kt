package tormevan.app.data.subscription

/** A question about subscriptions and its answer. */
data class Question(val question: String, val answer: String)

data class FaqResponse(val questions: List<Question> = emptyList())
