package app.taxi.home

/** The order sheet asks for the calendar, to pick a schedule or change the one chosen ([isEditing]). */
data class CalendarEvent(val isEditing: Boolean)

/** The order sheet asks for the comment screen with the [comment] so far, at most [maxLength] characters long. */
data class AddCommentEvent(val comment: String, val maxLength: Int)
