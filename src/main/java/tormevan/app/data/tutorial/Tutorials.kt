package tormevan.app.data.tutorial

/** The short tutorial shown before (START) or after (END) a ride with a vehicle type: a picture and a text. */
data class ShortTutorial(val imageUrl: String? = null, val content: String? = null)

/** One step of a full tutorial; kind is START (unlocking and riding) or END (ending and parking). */
data class TutorialStep(val title: String, val text: String, val imageUrl: String? = null, val kind: String = "START")

data class TutorialResponse(val steps: List<TutorialStep> = emptyList())
